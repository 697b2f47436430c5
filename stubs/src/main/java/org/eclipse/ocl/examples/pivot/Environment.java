// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;

public interface Environment {
  EnvironmentFactory getFactory();
  MetaModelManager getMetaModelManager();
}
