// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.manager;

import org.eclipse.ocl.examples.domain.types.IdResolver;
import org.eclipse.ocl.examples.pivot.Type;

/** Values are plain Java objects; types have no hierarchy. */
public class PivotIdResolver implements IdResolver {
  @Override public Object unboxedValueOf(Object value) { return value; }
  public Type getStaticTypeOf(Object value) { return new Type(); }
}
