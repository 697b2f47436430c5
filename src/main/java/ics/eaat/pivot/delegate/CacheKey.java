/*
 * Pairs an EObject with one of its structural features so the pair can serve as a hash key; two
 * keys match only when both parts are the very same instances.
 */
package ics.eaat.pivot.delegate;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CacheKey {

  protected EStructuralFeature feature;
  
  protected EObject eObject;
  
  public CacheKey(EStructuralFeature feature, EObject eObject) {
    this.feature = feature;
    this.eObject = eObject;
  }

  public EStructuralFeature getFeature() {
    return feature;
  }

  public EObject getEObject() {
    return eObject;
  }

  @Override
  public int hashCode() {
    // Both fields must be non-null here, or a NullPointerException is thrown.
    return eObject.hashCode() + feature.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CacheKey))
      return false;
    CacheKey co = (CacheKey) o;
    if (co.getEObject() != this.eObject)
      return false;
    if (co.getFeature() != this.feature)
      return false;
    return true;
  }
}
