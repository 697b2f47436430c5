// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.ids;

public final class TypeId {
  public static final TypeId OCL_ANY = new TypeId();
}
