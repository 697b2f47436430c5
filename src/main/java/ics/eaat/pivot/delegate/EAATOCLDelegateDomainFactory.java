package ics.eaat.pivot.delegate;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.ocl.examples.pivot.delegate.OCLDelegateDomain;
import org.eclipse.ocl.examples.pivot.delegate.OCLDelegateDomainFactory;

public class EAATOCLDelegateDomainFactory extends OCLDelegateDomainFactory {

	protected static EAATOCLDelegateDomainFactory instance;
  
	/**
	 * Return a new OCLDelegateDomain to serve the delegateURI on behalf of ePackage.
	 */
	@Override
	public @NonNull OCLDelegateDomain createDelegateDomain(@NonNull String delegateURI, @NonNull EPackage ePackage) {
		// Every call builds a new domain, and none is reused across URIs or packages.
		return new EAATOCLDelegateDomain(delegateURI, ePackage);
	}

  /**
   * Return the shared factory instance, creating it on first use.
   */
  public static EAATOCLDelegateDomainFactory getInstance() {
    if (instance == null) {
      instance = new EAATOCLDelegateDomainFactory();
    }
    return instance;
  }

	/**
	 * Does nothing, so the shared instance stays usable after disposal.
	 */
	@Override
	public void dispose() {
	}
}
