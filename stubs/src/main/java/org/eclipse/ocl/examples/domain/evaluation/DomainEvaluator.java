// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.evaluation;

import org.eclipse.ocl.examples.pivot.OCLExpression;

public interface DomainEvaluator {
  Object evaluate(OCLExpression expression);
}
