// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

public class OCL {
  protected final Environment environment;

  protected OCL(Environment environment) { this.environment = environment; }

  public static OCL newInstance(EnvironmentFactory factory) { return new OCL(factory.createEnvironment()); }
  public Environment getEnvironment() { return environment; }
  public Query createQuery(ExpressionInOCL specification) { return new Query(environment, specification); }
}
