// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.util;

import org.eclipse.ocl.examples.pivot.OperationCallExp;
import org.eclipse.ocl.examples.pivot.internal.OCLExpressionImpl;

public interface Visitor<R> {
  R visitOperationCallExp(OperationCallExp exp);
  R visitVariableExp(OCLExpressionImpl.VariableExp exp);
  R visitPropertyCallExp(OCLExpressionImpl.PropertyCallExp exp);
  R visitNumberLiteralExp(OCLExpressionImpl.NumberLiteralExp exp);
}
