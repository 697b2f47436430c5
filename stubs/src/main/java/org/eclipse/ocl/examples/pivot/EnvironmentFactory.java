// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ocl.examples.domain.evaluation.DomainModelManager;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationEnvironment;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationVisitor;

public interface EnvironmentFactory {
  Environment createEnvironment();
  Environment createEnvironment(Environment parent);
  Environment loadEnvironment(Resource resource);
  EvaluationEnvironment createEvaluationEnvironment(EvaluationEnvironment parent);
  EvaluationVisitor createEvaluationVisitor(Environment env, EvaluationEnvironment evalEnv, DomainModelManager modelManager);
}
