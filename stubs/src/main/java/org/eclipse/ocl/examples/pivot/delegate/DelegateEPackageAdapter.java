// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.delegate;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

public abstract class DelegateEPackageAdapter extends AdapterImpl {
  protected final Map<String, DelegateDomain> delegateDomainMap = new HashMap<>();
  public synchronized DelegateDomain getDelegateDomain(String delegateURI) {
    return delegateDomainMap.computeIfAbsent(delegateURI, this::createDelegateDomain);
  }

  protected abstract DelegateDomain createDelegateDomain(String delegateURI);
}
