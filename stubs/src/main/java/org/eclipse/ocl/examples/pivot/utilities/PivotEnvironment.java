// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.utilities;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ocl.examples.pivot.Environment;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;

public class PivotEnvironment implements Environment {
  protected final PivotEnvironmentFactory factory;
  protected final PivotEnvironment parent;

  /**
   * The resource argument is ignored in this stub, unlike Eclipse OCL, which keeps it for the
   * environment.
   */
  public PivotEnvironment(PivotEnvironmentFactory factory, Resource asResource) {
    this.factory = factory;
    this.parent = null;
  }

  public PivotEnvironment(PivotEnvironment parent) {
    this.factory = parent.factory;
    this.parent = parent;
  }

  public PivotEnvironment getParent() { return parent; }
  @Override public PivotEnvironmentFactory getFactory() { return factory; }
  @Override public MetaModelManager getMetaModelManager() { return factory.getMetaModelManager(); }

  /** The stand-in's environment holds nothing of its own to release. */
  public void dispose() {
  }
}
