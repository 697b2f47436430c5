// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

public class ExpressionInOCL {
  protected final OCLExpression bodyExpression;

  public ExpressionInOCL(OCLExpression bodyExpression) { this.bodyExpression = bodyExpression; }

  public OCLExpression getBodyExpression() { return bodyExpression; }
}
