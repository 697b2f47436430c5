// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.messages;

public class OCLMessages {
  public static final String EvaluationResultIsInvalid_ERROR_ = "Evaluation result for ''{0}'' is invalid";
}
