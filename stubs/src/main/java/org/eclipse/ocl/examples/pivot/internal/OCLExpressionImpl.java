// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.ocl.examples.domain.ids.TypeId;
import org.eclipse.ocl.examples.pivot.Comment;
import org.eclipse.ocl.examples.pivot.Element;
import org.eclipse.ocl.examples.pivot.ElementExtension;
import org.eclipse.ocl.examples.pivot.OCLExpression;
import org.eclipse.ocl.examples.pivot.Type;
import org.eclipse.ocl.examples.pivot.util.Visitor;

/** The parsed expressions: leaves are nested here, calls are OperationCallExpImpl. */
public abstract class OCLExpressionImpl extends MinimalEObjectImpl.Container implements OCLExpression {
  protected String name;
  protected Type type;
  protected boolean required;
  protected final List<Comment> ownedComment = new ArrayList<>();
  protected final List<ElementExtension> extension = new ArrayList<>();
  protected final List<Element> ownedAnnotation = new ArrayList<>();

  protected OCLExpressionImpl(String name) { this.name = name; }

  @Override public String getName() { return name; }
  @Override public void setName(String value) { name = value; }
  @Override public Type getType() { return type; }
  @Override public void setType(Type value) { type = value; }
  @Override public boolean isRequired() { return required; }
  @Override public void setIsRequired(boolean value) { required = value; }
  /**
   * The type id is always OCL_ANY here, whatever setType stored, unlike Eclipse OCL, which takes
   * it from the expression's type.
   */
  @Override public TypeId getTypeId() { return TypeId.OCL_ANY; }
  @Override public List<Comment> getOwnedComment() { return ownedComment; }
  @Override public List<ElementExtension> getExtension() { return extension; }
  @Override public List<Element> getOwnedAnnotation() { return ownedAnnotation; }
  @Override public List<Element> allOwnedElements() { return new ArrayList<>(ownedAnnotation); }

  @Override public Element getValue(Type stereotype, String propertyName) { return null; }

  @Override public EObject getETarget() { return null; }

  public static class VariableExp extends OCLExpressionImpl {
    public VariableExp(String name) { super(name); }

    @Override public <R> R accept(Visitor<R> visitor) { return visitor.visitVariableExp(this); }
  }

  /** {@code source.name}: the source object's feature of that name. */
  public static class PropertyCallExp extends OCLExpressionImpl {
    protected final OCLExpression source;

    public PropertyCallExp(OCLExpression source, String name) {
      super(name);
      this.source = source;
    }

    public OCLExpression getSource() { return source; }

    @Override public <R> R accept(Visitor<R> visitor) { return visitor.visitPropertyCallExp(this); }
  }

  public static class NumberLiteralExp extends OCLExpressionImpl {
    protected final Number symbol;

    public NumberLiteralExp(Number symbol) {
      super(symbol.toString());
      this.symbol = symbol;
    }

    public Number getSymbol() { return symbol; }

    @Override public <R> R accept(Visitor<R> visitor) { return visitor.visitNumberLiteralExp(this); }
  }
}
