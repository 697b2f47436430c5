// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.elements;

import org.eclipse.ocl.examples.domain.library.LibraryOperation;
import org.eclipse.ocl.examples.domain.types.IdResolver;
import org.eclipse.ocl.examples.pivot.Operation;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;

public interface DomainType {
  DomainType getCommonType(IdResolver idResolver, DomainType type);
  LibraryOperation lookupImplementation(MetaModelManager metaModelManager, Operation operation);
}
