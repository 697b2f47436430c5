// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import org.eclipse.emf.ecore.EStructuralFeature;

public class Property {
  protected final EStructuralFeature eStructuralFeature;

  public Property(EStructuralFeature eStructuralFeature) { this.eStructuralFeature = eStructuralFeature; }

  public EStructuralFeature getETarget() { return eStructuralFeature; }

  @Override public String toString() { return eStructuralFeature.getEContainingClass().getName() + "::" + eStructuralFeature.getName(); }
}
