// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.delegate;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicSettingDelegate;
import org.eclipse.ocl.examples.pivot.ExpressionInOCL;
import org.eclipse.ocl.examples.pivot.Property;

public abstract class OCLSettingDelegate extends BasicSettingDelegate.Stateless {
  protected final OCLDelegateDomain delegateDomain;
  protected ExpressionInOCL specification;
  protected Property property;

  public OCLSettingDelegate(OCLDelegateDomain delegateDomain, EStructuralFeature feature) {
    super(feature);
    this.delegateDomain = delegateDomain;
  }

  protected Property getProperty() {
    if (property == null) property = new Property(eStructuralFeature);
    return property;
  }

  @Override protected boolean isSet(InternalEObject owner) { return false; }
}
