/*
 * Pairs a source value with an OperationCallExp as a cache key. Keys match only when both parts
 * are the very same instances, so equal but separately built source values get separate entries.
 */
package ics.eaat.pivot.delegate;

import org.eclipse.ocl.examples.pivot.OperationCallExp;

public class DistributionOperationCacheKey {

  protected Object source;
  
  protected OperationCallExp operationCallExp;
  
  public DistributionOperationCacheKey(Object source, OperationCallExp operationCallExp) {
    this.source = source;
    this.operationCallExp = operationCallExp;
  }

  public Object getSource() {
    return source;
  }

  public OperationCallExp getOperationCallExp() {
    return operationCallExp;
  }

  @Override
  public int hashCode() {
    // The two hash codes are summed; a null source or expression throws NullPointerException here.
    return source.hashCode() + operationCallExp.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DistributionOperationCacheKey))
      return false;
    DistributionOperationCacheKey co = (DistributionOperationCacheKey) o;
    if (co.getSource() != this.source)
      return false;
    if (co.getOperationCallExp() != this.operationCallExp)
      return false;
    return true;
  }
}
