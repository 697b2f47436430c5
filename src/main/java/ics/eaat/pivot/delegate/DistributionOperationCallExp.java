/*
 * Wraps an existing OperationCallExp and adds two slots of its own, a source Object and a value
 * Object. Every overridden method forwards to the wrapped expression, so model state, EMF
 * reflection, adapters, validation and visiting all go through it and share its state instead of
 * copying it. Only getValue(), setValue(Object) and setSource(Object) touch the wrapper's own
 * fields.
 */
package ics.eaat.pivot.delegate;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.eclipse.ocl.examples.domain.ids.TypeId;
import org.eclipse.ocl.examples.pivot.Comment;
import org.eclipse.ocl.examples.pivot.Element;
import org.eclipse.ocl.examples.pivot.ElementExtension;
import org.eclipse.ocl.examples.pivot.OCLExpression;
import org.eclipse.ocl.examples.pivot.Operation;
import org.eclipse.ocl.examples.pivot.OperationCallExp;
import org.eclipse.ocl.examples.pivot.Type;
import org.eclipse.ocl.examples.pivot.util.Visitor;

public class DistributionOperationCallExp implements OperationCallExp {

  /**
   * Wrapped call expression; writes made through this wrapper change it directly.
   */
  protected OperationCallExp original;
  
  /**
   * Set by the constructor or setSource(Object); getSource() does not return it.
   */
  protected Object source;
  
  /**
   * Starts null and is read and written only through getValue() and setValue(Object), never
   * forwarded to the wrapped expression.
   */
  protected Object value;
  
  /**
   * Neither argument is checked; a null operationCallExp makes each forwarding method throw
   * NullPointerException.
   */
  public DistributionOperationCallExp(OperationCallExp operationCallExp, Object source) {
    this.original = operationCallExp;
    this.source = source;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  /**
   * Overload resolution picks by static type: setSource(x) with x declared as OCLExpression, or a
   * literal null, goes to the forwarding overload below, not here.
   */
  public void setSource(Object source) {
    this.source = source;
  }

  @Override
  public boolean isPre() {
    return original.isPre();
  }

  @Override
  public void setIsPre(boolean value) {
    original.setIsPre(value);
  }

  /**
   * Returns the wrapped expression's source expression, not the source Object held by this
   * wrapper.
   */
  @Override
  public OCLExpression getSource() {
    return original.getSource();
  }

  @Override
  public void setSource(OCLExpression value) {
    original.setSource(value);
  }

  @Override
  public boolean isImplicit() {
    return original.isImplicit();
  }

  @Override
  public void setImplicit(boolean value) {
    original.setImplicit(value);
  }

  @Override
  public Type getType() {
    return original.getType();
  }

  @Override
  public void setType(Type type) {
    original.setType(type);
  }

  @Override
  public boolean isRequired() {
    return original.isRequired();
  }

  @Override
  public void setIsRequired(boolean value) {
    original.setIsRequired(value);
  }

  @Override
  public String getName() {
    return original.getName();
  }

  @Override
  public void setName(String value) {
    original.setName(value);
  }

  @Override
  public boolean isStatic() {
    return original.isStatic();
  }

  @Override
  public void setIsStatic(boolean value) {
    original.setIsStatic(value);
  }

  @Override
  public List<Comment> getOwnedComment() {
    return original.getOwnedComment();
  }

  @Override
  public List<ElementExtension> getExtension() {
    return original.getExtension();
  }

  @Override
  public List<Element> allOwnedElements() {
    return original.allOwnedElements();
  }

  /**
   * Unlike getValue(), this overload forwards an Element lookup to the wrapped expression.
   */
  @Override
  public Element getValue(Type type, String name) {
    return original.getValue(type, name);
  }

  @Override
  public EObject getETarget() {
    return original.getETarget();
  }

  /**
   * The reflective EObject methods report the wrapped expression's class, resource, container and
   * contents, so EMF code sees the wrapper's structure as that of the wrapped expression.
   */
  @Override
  public EClass eClass() {
    return original.eClass();
  }

  @Override
  public Resource eResource() {
    return original.eResource();
  }

  @Override
  public EObject eContainer() {
    return original.eContainer();
  }

  @Override
  public EStructuralFeature eContainingFeature() {
    return original.eContainingFeature();
  }

  @Override
  public EReference eContainmentFeature() {
    return original.eContainmentFeature();
  }

  @Override
  public EList<EObject> eContents() {
    return original.eContents();
  }

  @Override
  public TreeIterator<EObject> eAllContents() {
    return original.eAllContents();
  }

  @Override
  public boolean eIsProxy() {
    return original.eIsProxy();
  }

  @Override
  public EList<EObject> eCrossReferences() {
    return original.eCrossReferences();
  }

  @Override
  public Object eGet(EStructuralFeature feature) {
    return original.eGet(feature);
  }

  @Override
  public Object eGet(EStructuralFeature feature, boolean resolve) {
    return original.eGet(feature, resolve);
  }

  @Override
  public void eSet(EStructuralFeature feature, Object newValue) {
    original.eSet(feature, newValue);
  }

  @Override
  public boolean eIsSet(EStructuralFeature feature) {
    return original.eIsSet(feature);
  }

  @Override
  public void eUnset(EStructuralFeature feature) {
    original.eUnset(feature);
  }

  @Override
  public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException {
    return original.eInvoke(operation, arguments);
  }

  /**
   * Adapters added through this list are attached to the wrapped expression.
   */
  @Override
  public EList<Adapter> eAdapters() {
    return original.eAdapters();
  }

  @Override
  public boolean eDeliver() {
    return original.eDeliver();
  }

  @Override
  public void eSetDeliver(boolean deliver) {
    original.eSetDeliver(deliver);
  }

  @Override
  public void eNotify(Notification notification) {
    original.eNotify(notification);
  }

  /**
   * Visiting is delegated to the wrapped expression's accept, so dispatch follows it rather than
   * this wrapper, and the wrapper's own slots are not consulted.
   */
  @Override
  public @Nullable <R> R accept(@NonNull Visitor<R> visitor) {
    return original.accept(visitor);
  }

  @Override
  public @NonNull TypeId getTypeId() {
    return original.getTypeId();
  }

  @Override
  public Element getReferredElement() {
    return original.getReferredElement();
  }

  @Override
  public @NonNull List<OCLExpression> getArgument() {
    return original.getArgument();
  }

  @Override
  public Operation getReferredOperation() {
    return original.getReferredOperation();
  }

  @Override
  public void setReferredOperation(Operation value) {
    original.setReferredOperation(value);
  }

  @Override
  public boolean validateArgumentTypeIsConformant(DiagnosticChain diagnostics, Map<Object, Object> context) {
    return original.validateArgumentTypeIsConformant(diagnostics, context);
  }

  @Override
  public boolean validateArgumentCount(DiagnosticChain diagnostics, Map<Object, Object> context) {
    return original.validateArgumentCount(diagnostics, context);
  }

  @Override
  public List<Element> getOwnedAnnotation() {
    return original.getOwnedAnnotation();
  }
}
