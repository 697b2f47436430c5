/*
 * Loads an Ecore package and an instance file, then prints the value of every derived attribute of
 * every object in the instances, once per round. registerPackage has to run before the instances
 * load: it maps every file extension to XMI, registers the package under its nsURI in the resource
 * set, and puts one EAATOCLSettingDelegateFactory per delegate URI into EMF's global registry,
 * from which the features' setting delegates are built on first use. After each round, clearCaches
 * empties the EAAT environment and delegate caches.
 */
package ics.eaat.pivot.delegate.example;

import java.util.Iterator;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.ocl.common.internal.delegate.OCLDelegateException;
import org.eclipse.ocl.examples.pivot.delegate.OCLDelegateDomain;

import ics.eaat.pivot.delegate.EAATDelegateEPackageAdapter;
import ics.eaat.pivot.delegate.EAATOCLSettingDelegate;
import ics.eaat.pivot.delegate.EAATOCLSettingDelegateFactory;
import ics.eaat.pivot.delegate.EAATPivotEnvironment;

/**
 * Prints every derived attribute of every object, for some rounds, clearing the EAAT caches between rounds.
 * Arguments: {@code <model.ecore> <instances.xmi> [rounds]}
 */
public class DerivedFeatures {

	public static void main(String[] args) {
		ResourceSet resourceSet = new ResourceSetImpl();
		EPackage ePackage = registerPackage(resourceSet, args[0]);
		Resource instances = resourceSet.getResource(URI.createFileURI(args[1]), true);
		// The round count is the optional third argument and defaults to 1; zero or a negative
		// count prints nothing, and a non-numeric one throws NumberFormatException.
		for (int round = args.length > 2 ? Integer.parseInt(args[2]) : 1; round > 0; round--) {
			int index = 0;
			// index numbers objects in getAllContents order across all classes and restarts each
			// round, so labels match between rounds; the third object overall, if of class Node,
			// prints as Node2.
			for (Iterator<EObject> contents = instances.getAllContents(); contents.hasNext(); index++) {
				EObject object = contents.next();
				for (EAttribute attribute : object.eClass().getEAllAttributes()) {
					if (!attribute.isDerived())
						continue;
					Object value;
					try {
						value = object.eGet(attribute);
					} catch (OCLDelegateException e) {
						// Evaluation failures arrive wrapped in OCLDelegateException; printing the
						// cause's message in place of the value lets the remaining attributes
						// still print.
						value = e.getCause().getMessage();
					}
					System.out.println(object.eClass().getName() + index + "." + attribute.getName() + " = " + value);
				}
			}
			clearCaches(ePackage);
		}
	}

	/** Loads and registers the package, and an EAATOCLSettingDelegateFactory for each setting delegate URI it names. */
	public static EPackage registerPackage(ResourceSet resourceSet, String ecorePath) {
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// The first root object of the .ecore resource is taken as the package; any other root
		// type fails the cast.
		EPackage ePackage = (EPackage) resourceSet.getResource(URI.createFileURI(ecorePath), true).getContents().get(0);
		resourceSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
		for (String delegateURI : EcoreUtil.getSettingDelegates(ePackage))
			EStructuralFeature.Internal.SettingDelegate.Factory.Registry.INSTANCE.put(delegateURI, new EAATOCLSettingDelegateFactory(delegateURI));
		return ePackage;
	}

	/** Clears the distribution results of the package's EAAT environments and the values of its setting delegates. */
	public static void clearCaches(EPackage ePackage) {
		for (String delegateURI : EcoreUtil.getSettingDelegates(ePackage)) {
			OCLDelegateDomain delegateDomain = (OCLDelegateDomain) EAATDelegateEPackageAdapter.getAdapter(ePackage).getDelegateDomain(delegateURI);
			((EAATPivotEnvironment) delegateDomain.getOCL().getEnvironment()).clearCache();
		}
		// getSettingDelegate builds a feature's delegate on its first call, so this walk may also
		// create delegates for features not read yet; only the EAATOCLSettingDelegate ones are
		// cleared.
		for (Iterator<EObject> contents = ePackage.eAllContents(); contents.hasNext();)
			if (contents.next() instanceof EStructuralFeature.Internal feature && feature.getSettingDelegate() instanceof EAATOCLSettingDelegate settingDelegate)
				settingDelegate.clearCache();
	}
}
