// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.evaluation;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.ocl.examples.domain.evaluation.DomainEvaluator;
import org.eclipse.ocl.examples.pivot.util.Visitor;

public interface EvaluationVisitor extends Visitor<Object>, DomainEvaluator {
  DomainEvaluator getEvaluator();
  EvaluationVisitor createNestedEvaluator();
  void setMonitor(Monitor monitor);
}
