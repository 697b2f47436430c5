// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import java.util.List;

import org.eclipse.ocl.examples.domain.library.LibraryOperation;

public class Operation {
  protected final String name;
  protected final boolean validating;
  protected final LibraryOperation implementation;
  protected final List<Parameter> ownedParameter;

  public Operation(String name, boolean validating, LibraryOperation implementation, Parameter... ownedParameter) {
    this.name = name;
    this.validating = validating;
    this.implementation = implementation;
    // The parameter list is unmodifiable here, unlike Eclipse OCL's changeable model lists.
    this.ownedParameter = List.of(ownedParameter);
  }

  public String getName() { return name; }
  public List<Parameter> getOwnedParameter() { return ownedParameter; }
  public boolean isValidating() { return validating; }
  public LibraryOperation getImplementation() { return implementation; }
  @Override public String toString() { return name; }
}
