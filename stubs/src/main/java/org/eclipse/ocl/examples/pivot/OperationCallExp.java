// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface OperationCallExp extends OCLExpression {
  OCLExpression getSource();
  void setSource(OCLExpression value);
  boolean isImplicit();
  void setImplicit(boolean value);
  boolean isPre();
  void setIsPre(boolean value);
  boolean isStatic();
  void setIsStatic(boolean value);
  List<OCLExpression> getArgument();
  Operation getReferredOperation();
  void setReferredOperation(Operation value);
  Element getReferredElement();
  boolean validateArgumentTypeIsConformant(DiagnosticChain diagnostics, Map<Object, Object> context);
  boolean validateArgumentCount(DiagnosticChain diagnostics, Map<Object, Object> context);
}
