// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.evaluation;

public class DomainException extends RuntimeException {
  public DomainException(String message, Throwable cause) { super(message, cause); }
}
