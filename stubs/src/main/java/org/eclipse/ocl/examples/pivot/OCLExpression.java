// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import org.eclipse.ocl.examples.domain.ids.TypeId;

public interface OCLExpression extends Element {
  String getName();
  void setName(String value);
  Type getType();
  void setType(Type value);
  boolean isRequired();
  void setIsRequired(boolean value);
  TypeId getTypeId();
}
