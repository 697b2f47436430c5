// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.evaluation;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ocl.examples.domain.evaluation.DomainEvaluator;
import org.eclipse.ocl.examples.domain.evaluation.DomainModelManager;
import org.eclipse.ocl.examples.domain.values.impl.InvalidValueException;
import org.eclipse.ocl.examples.pivot.Environment;
import org.eclipse.ocl.examples.pivot.OCLExpression;
import org.eclipse.ocl.examples.pivot.internal.OCLExpressionImpl;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;

public abstract class EvaluationVisitorImpl implements EvaluationVisitor {
  protected final Environment environment;
  protected final EvaluationEnvironment evaluationEnvironment;
  protected final DomainModelManager modelManager;
  protected final MetaModelManager metaModelManager;
  protected final EvaluationVisitor undecoratedVisitor = this;
  protected Monitor monitor;

  public EvaluationVisitorImpl(Environment env, EvaluationEnvironment evalEnv, DomainModelManager modelManager) {
    this.environment = env;
    this.evaluationEnvironment = evalEnv;
    this.modelManager = modelManager;
    this.metaModelManager = env.getMetaModelManager();
  }

  public Environment getEnvironment() { return environment; }
  public EvaluationEnvironment getEvaluationEnvironment() { return evaluationEnvironment; }
  public DomainModelManager getModelManager() { return modelManager; }
  @Override public DomainEvaluator getEvaluator() { return this; }
  @Override public void setMonitor(Monitor monitor) { this.monitor = monitor; }
  @Override public Object evaluate(OCLExpression expression) { return expression.accept(undecoratedVisitor); }

  @Override
  public Object visitVariableExp(OCLExpressionImpl.VariableExp exp) {
    return evaluationEnvironment.getValueOf(exp.getName());
  }

  @Override
  public Object visitPropertyCallExp(OCLExpressionImpl.PropertyCallExp exp) {
    Object source = exp.getSource().accept(undecoratedVisitor);
    EStructuralFeature feature = source instanceof EObject ? ((EObject) source).eClass().getEStructuralFeature(exp.getName()) : null;
    if (feature == null) {
      throw new InvalidValueException(null, "No property ''{0}'' on {1}", exp.getName(), source);
    }
    return ((EObject) source).eGet(feature);
  }

  @Override public Object visitNumberLiteralExp(OCLExpressionImpl.NumberLiteralExp exp) { return exp.getSymbol(); }
}
