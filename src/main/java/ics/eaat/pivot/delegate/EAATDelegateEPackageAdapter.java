package ics.eaat.pivot.delegate;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.ocl.common.delegate.DelegateResourceSetAdapter;
import org.eclipse.ocl.examples.domain.utilities.DomainUtil;
import org.eclipse.ocl.examples.pivot.delegate.DelegateDomain;
import org.eclipse.ocl.examples.pivot.delegate.DelegateEPackageAdapter;

/**
 * An EAATDelegateEPackageAdapter maintains linkage from an EPackage to its
 * delegate domains, falling back to EAAT flavoured ones in {@link #createDelegateDomain(String)}.
 */
public class EAATDelegateEPackageAdapter extends DelegateEPackageAdapter
{
	/**
	 * Return a new Delegate instance to serve the delegateURI. When no factory is registered
	 * for it, the EAAT factory is used.
	 */
	@Override
	protected @NonNull DelegateDomain createDelegateDomain(@NonNull String delegateURI) {
		EPackage ePackage = (EPackage) DomainUtil.nonNullState(getTarget());
		// Prefers a registry attached to the package's resource set and falls back to the global
		// registry.
		DelegateDomain.Factory.Registry registry = DelegateResourceSetAdapter.getRegistry(ePackage, DelegateDomain.Factory.Registry.class, DelegateDomain.Factory.Registry.INSTANCE);
		Object factory = registry != null ? registry.getFactory(delegateURI) : null;
		// Also reached when the registry has no entry for this URI.
		if (factory == null) {
			factory = EAATOCLDelegateDomainFactory.getInstance();
		}
		// A registered factory of any other type fails here with a ClassCastException.
		DelegateDomain.Factory delegateFactory = (DelegateDomain.Factory)factory;
		return delegateFactory.createDelegateDomain(delegateURI, ePackage);
	}
	
	/**
	 * Return the EAAT EPackage adapter for an EPackage, creating one if not already attached.
	 * @param ePackage the adapted EPackage
	 */
	public static @NonNull EAATDelegateEPackageAdapter getAdapter(@NonNull EPackage ePackage) {
		EAATDelegateEPackageAdapter adapter = null;
		EList<Adapter> eAdapters = ePackage.eAdapters();
		// Locking the adapter list keeps concurrent callers from attaching two adapters.
		synchronized (eAdapters) {
			adapter = (EAATDelegateEPackageAdapter) EcoreUtil.getAdapter(eAdapters, EAATDelegateEPackageAdapter.class);
			if (adapter == null) {
				adapter = new EAATDelegateEPackageAdapter();
				eAdapters.add(adapter);
			}
		}
		return adapter;
	}

	/**
	 * Return true if the type is the EAATDelegateEPackageAdapter class.
	 */
	@Override
	public boolean isAdapterForType(Object type) {
		// Matches the exact class only, so EcoreUtil.getAdapter neither returns a plain
		// DelegateEPackageAdapter on the same package nor finds subclasses.
		return type == EAATDelegateEPackageAdapter.class;
	}

}
