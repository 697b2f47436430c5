/*
 * Looks up, for the feature's package, the delegate domain that EAATDelegateEPackageAdapter holds
 * under this factory's URI, and pairs it with the feature in a new EAATOCLSettingDelegate.
 */
package ics.eaat.pivot.delegate;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ocl.examples.pivot.delegate.OCLDelegateDomain;

/**
 * Creates the EAATOCLSettingDelegates of the features whose derivation the delegate URI serves.
 */
public class EAATOCLSettingDelegateFactory implements EStructuralFeature.Internal.SettingDelegate.Factory {

	/**
	 * One factory serves one delegate URI, which keys the domain lookup.
	 */
	protected final String delegateURI;

	public EAATOCLSettingDelegateFactory(String delegateURI) {
		this.delegateURI = delegateURI;
	}

	@Override
	public EStructuralFeature.Internal.SettingDelegate createSettingDelegate(EStructuralFeature eStructuralFeature) {
		OCLDelegateDomain delegateDomain = (OCLDelegateDomain) EAATDelegateEPackageAdapter
				.getAdapter(eStructuralFeature.getEContainingClass().getEPackage()).getDelegateDomain(delegateURI);
		return new EAATOCLSettingDelegate(delegateDomain, eStructuralFeature);
	}
}
