// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.values.impl;

import org.eclipse.ocl.examples.domain.evaluation.DomainException;
import org.eclipse.ocl.examples.domain.utilities.DomainUtil;

public class InvalidValueException extends DomainException {
  public InvalidValueException(Exception cause, String message, Object... bindings) {
    super(DomainUtil.bind(message, bindings), cause);
  }
}
