// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import org.eclipse.ocl.examples.domain.evaluation.DomainModelManager;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationEnvironment;

public class Query {
  protected final Environment environment;
  protected final ExpressionInOCL specification;

  public Query(Environment environment, ExpressionInOCL specification) {
    this.environment = environment;
    this.specification = specification;
  }

  public Object evaluate(Object target) {
    EnvironmentFactory factory = environment.getFactory();
    EvaluationEnvironment evalEnv = factory.createEvaluationEnvironment(null);
    evalEnv.add("self", target);
    return factory.createEvaluationVisitor(environment, evalEnv, new DomainModelManager() {})
        .evaluate(specification.getBodyExpression());
  }
}
