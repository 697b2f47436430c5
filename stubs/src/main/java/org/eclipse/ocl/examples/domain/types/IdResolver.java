// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.types;

public interface IdResolver {
  Object unboxedValueOf(Object value);
}
