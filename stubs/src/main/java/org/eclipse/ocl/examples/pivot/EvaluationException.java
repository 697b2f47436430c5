// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

public class EvaluationException extends Exception {
  public EvaluationException(String message, Throwable cause) { super(message, cause); }
}
