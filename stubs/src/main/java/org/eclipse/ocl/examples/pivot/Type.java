// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import org.eclipse.ocl.examples.domain.elements.DomainType;
import org.eclipse.ocl.examples.domain.library.LibraryOperation;
import org.eclipse.ocl.examples.domain.types.IdResolver;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;

/** A type of the stand-in, which has no type hierarchy. */
public class Type implements DomainType {
  /**
   * Always returns this here, whereas the real Type computes a common supertype.
   */
  @Override public DomainType getCommonType(IdResolver idResolver, DomainType type) { return this; }

  @Override
  public LibraryOperation lookupImplementation(MetaModelManager metaModelManager, Operation operation) {
    return operation.getImplementation();
  }
}
