// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.library;

import org.eclipse.ocl.examples.domain.evaluation.DomainEvaluator;
import org.eclipse.ocl.examples.domain.ids.TypeId;

public interface LibraryBinaryOperation extends LibraryOperation {
  Object evaluate(DomainEvaluator evaluator, TypeId returnTypeId, Object sourceValue, Object argumentValue);
}
