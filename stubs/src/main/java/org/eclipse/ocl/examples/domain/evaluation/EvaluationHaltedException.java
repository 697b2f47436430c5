// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.evaluation;

import org.eclipse.ocl.examples.domain.values.impl.InvalidValueException;

public class EvaluationHaltedException extends InvalidValueException {
  public EvaluationHaltedException(String message) { super(null, message); }
}
