// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.library;

import org.eclipse.ocl.examples.domain.evaluation.DomainEvaluator;
import org.eclipse.ocl.examples.pivot.OperationCallExp;

public interface LibraryOperation {
  Object dispatch(DomainEvaluator evaluator, OperationCallExp callExp, Object sourceValue);
  boolean isDistributionOperation();
  boolean isSubModelOperation();
}
