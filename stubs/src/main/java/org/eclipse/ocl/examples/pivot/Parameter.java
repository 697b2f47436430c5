// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

public class Parameter {
  protected final Type type;

  public Parameter(Type type) { this.type = type; }

  public Type getType() { return type; }
}
