// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.internal;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.ocl.examples.pivot.Element;
import org.eclipse.ocl.examples.pivot.OCLExpression;
import org.eclipse.ocl.examples.pivot.Operation;
import org.eclipse.ocl.examples.pivot.OperationCallExp;
import org.eclipse.ocl.examples.pivot.util.Visitor;

public class OperationCallExpImpl extends OCLExpressionImpl implements OperationCallExp {
  protected OCLExpression source;
  protected final List<OCLExpression> argument;
  protected Operation referredOperation;
  protected boolean implicit;
  protected boolean pre;
  protected boolean isStatic;

  public OperationCallExpImpl(OCLExpression source, Operation referredOperation, List<OCLExpression> argument) {
    super(referredOperation.getName());
    this.source = source;
    this.referredOperation = referredOperation;
    this.argument = argument;
  }

  @Override public OCLExpression getSource() { return source; }
  @Override public void setSource(OCLExpression value) { source = value; }
  @Override public boolean isImplicit() { return implicit; }
  @Override public void setImplicit(boolean value) { implicit = value; }
  @Override public boolean isPre() { return pre; }
  @Override public void setIsPre(boolean value) { pre = value; }
  @Override public boolean isStatic() { return isStatic; }
  @Override public void setIsStatic(boolean value) { isStatic = value; }
  @Override public List<OCLExpression> getArgument() { return argument; }
  @Override public Operation getReferredOperation() { return referredOperation; }
  @Override public void setReferredOperation(Operation value) { referredOperation = value; }

  /**
   * Gives null here, unlike Eclipse OCL, where an operation call's referred element is its
   * referred operation.
   */
  @Override public Element getReferredElement() { return null; }

  /**
   * Always true here, so argument types are never checked, unlike Eclipse OCL, which checks them
   * against the parameter types.
   */
  @Override public boolean validateArgumentTypeIsConformant(DiagnosticChain diagnostics, Map<Object, Object> context) { return true; }

  @Override
  public boolean validateArgumentCount(DiagnosticChain diagnostics, Map<Object, Object> context) {
    return argument.size() == referredOperation.getOwnedParameter().size();
  }

  @Override public <R> R accept(Visitor<R> visitor) { return visitor.visitOperationCallExp(this); }
}
