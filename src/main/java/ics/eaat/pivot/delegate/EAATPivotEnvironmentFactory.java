/*
 * Creates EAAT pivot environments and evaluation visitors, so OCL evaluation runs with the EAAT
 * environment caches and visitor. A lazily created static instance serves as the global factory.
 * disposeGlobalRegistryInstance disposes that instance's metamodel manager and clears the
 * reference, so the next getGlobalRegistryInstance builds a fresh factory. Every environment the
 * factory returns is an EAATPivotEnvironment, and a child environment can only be derived from
 * such a parent.
 */
package ics.eaat.pivot.delegate;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.eclipse.ocl.examples.domain.evaluation.DomainModelManager;
import org.eclipse.ocl.examples.pivot.Environment;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationEnvironment;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationVisitor;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;
import org.eclipse.ocl.examples.pivot.utilities.PivotEnvironment;
import org.eclipse.ocl.examples.pivot.utilities.PivotEnvironmentFactory;

public class EAATPivotEnvironmentFactory extends PivotEnvironmentFactory {

	/**
	 * Null until first requested, and null again after disposeGlobalRegistryInstance.
	 */
	private static PivotEnvironmentFactory globalRegistryInstance = null;
	/**
	 * Set only by the package-aware constructor; it stays null when the default constructor is
	 * used.
	 */
	protected EPackage ePackage;
	
	public static void disposeGlobalRegistryInstance()
    {
        if (globalRegistryInstance != null)
        {
            // The shared factory's metamodel manager is disposed before the reference is dropped,
            // so the disposed instance is never handed out again.
            globalRegistryInstance.getMetaModelManager().dispose();
            globalRegistryInstance = null;
        }
    }
	
    @NonNull
    public static PivotEnvironmentFactory getGlobalRegistryInstance()
    {
        if (globalRegistryInstance == null)
        {
            globalRegistryInstance = new EAATPivotEnvironmentFactory();
        }
        return globalRegistryInstance;
    }
    
    /**
     * Construct a new EAAT Pivot Environment Factory with the default settings.
     */
    public EAATPivotEnvironmentFactory() {
        super();

    }

    /**
     * Construct a new EAAT Pivot Environment Factory for the given package,
     * package registry and optional MetaModel Manager.
     */
    public EAATPivotEnvironmentFactory(EPackage ePackage, EPackage.Registry reg, @Nullable MetaModelManager metaModelManager) {
        super(reg, metaModelManager);
        this.ePackage = ePackage;

    }

    
    public EPackage getEPackage() {
		return ePackage;
	}

	@Override
    @NonNull
    public  PivotEnvironment createEnvironment() {
		// A root environment has no backing resource, so null is passed.
		return new EAATPivotEnvironment(this, null);
    }

    @Override
    @NonNull
    public  PivotEnvironment loadEnvironment(@NonNull Resource asResource) {
    	return new EAATPivotEnvironment(this, asResource);
    }

    @Override
    @NonNull
    public  PivotEnvironment createEnvironment(@NonNull Environment parent) {
        // The child constructor needs an EAATPivotEnvironment parent, so any other kind is
        // rejected with an IllegalArgumentException that names the parent, instead of failing at
        // the cast.
        if (!(parent instanceof EAATPivotEnvironment)) {
            throw new IllegalArgumentException("Parent environment must be a EAAT Pivot environment: " + parent);
        }
        return new EAATPivotEnvironment((EAATPivotEnvironment) parent);
    }
    
    @NonNull
	public EvaluationVisitor createEvaluationVisitor(
			@NonNull Environment env,
			@NonNull EvaluationEnvironment evalEnv,
			@NonNull DomainModelManager modelManager) {
		// Evaluations from this factory use the EAAT visitor, built over the same environment,
		// evaluation environment and model manager it receives.
		return new EAATEvaluationVisitorImpl(env, evalEnv, modelManager);
	}

}
