// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.delegate;

import java.util.HashMap;

import org.eclipse.emf.ecore.EPackage;

public interface DelegateDomain {
  interface Factory {
    DelegateDomain createDelegateDomain(String delegateURI, EPackage ePackage);

    interface Registry {
      Registry INSTANCE = new Impl();
      Object getFactory(String delegateURI);
      Object put(String delegateURI, Object factory);
      class Impl extends HashMap<String, Object> implements Registry {
        @Override public Object getFactory(String delegateURI) { return get(delegateURI); }
      }
    }
  }
}
