// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.delegate;

public abstract class OCLDelegateDomainFactory implements DelegateDomain.Factory {
  public abstract void dispose();
}
