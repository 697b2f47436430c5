package ics.eaat.pivot.delegate;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.ocl.examples.pivot.OCL;
import org.eclipse.ocl.examples.pivot.delegate.OCLDelegateDomain;

/**
 * An EAATOCLDelegateDomain serves a delegate URI for an EPackage with EAAT environments and evaluators.
 */
public class EAATOCLDelegateDomain extends OCLDelegateDomain {

	public EAATOCLDelegateDomain(@NonNull String delegateURI, @NonNull EPackage ePackage) {
		super(OCL.newInstance(new EAATPivotEnvironmentFactory(ePackage, EPackage.Registry.INSTANCE, null)));
	}
}
