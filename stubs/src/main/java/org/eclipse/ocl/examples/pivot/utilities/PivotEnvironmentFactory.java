// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.utilities;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.ocl.examples.pivot.EnvironmentFactory;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationEnvironment;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;

public abstract class PivotEnvironmentFactory implements EnvironmentFactory {
  protected final MetaModelManager metaModelManager;

  public PivotEnvironmentFactory() { this(null, null); }

  /**
   * Ignores the registry argument, which Eclipse OCL keeps as the factory's package registry.
   */
  public PivotEnvironmentFactory(EPackage.Registry reg, MetaModelManager metaModelManager) {
    this.metaModelManager = metaModelManager != null ? metaModelManager : new MetaModelManager();
  }

  public MetaModelManager getMetaModelManager() { return metaModelManager; }

  @Override
  public EvaluationEnvironment createEvaluationEnvironment(EvaluationEnvironment parent) {
    return new EvaluationEnvironment(parent);
  }
}
