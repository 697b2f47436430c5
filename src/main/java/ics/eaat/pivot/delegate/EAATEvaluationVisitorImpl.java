/*
 * Evaluates OCL operation calls as the base visitor does, but caches the results of library
 * operations flagged as distribution operations. Entries are stored in the EAATPivotEnvironment
 * under a key of source value and call expression, both compared by identity. Nested evaluators
 * reuse the same Environment, so they share that cache.
 */
package ics.eaat.pivot.delegate;

import java.util.List;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.ocl.examples.domain.elements.DomainType;
import org.eclipse.ocl.examples.domain.evaluation.DomainEvaluator;
import org.eclipse.ocl.examples.domain.evaluation.DomainModelManager;
import org.eclipse.ocl.examples.domain.evaluation.EvaluationHaltedException;
import org.eclipse.ocl.examples.domain.library.LibraryBinaryOperation;
import org.eclipse.ocl.examples.domain.library.LibraryOperation;
import org.eclipse.ocl.examples.domain.values.NullValue;
import org.eclipse.ocl.examples.domain.values.impl.InvalidValueException;
import org.eclipse.ocl.examples.pivot.Environment;
import org.eclipse.ocl.examples.pivot.EnvironmentFactory;
import org.eclipse.ocl.examples.pivot.OCLExpression;
import org.eclipse.ocl.examples.pivot.Operation;
import org.eclipse.ocl.examples.pivot.OperationCallExp;
import org.eclipse.ocl.examples.pivot.Parameter;
import org.eclipse.ocl.examples.pivot.SelfType;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationEnvironment;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationVisitor;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationVisitorImpl;
import org.eclipse.ocl.examples.pivot.manager.PivotIdResolver;
import org.eclipse.ocl.examples.pivot.util.Visitor;

public class EAATEvaluationVisitorImpl extends EvaluationVisitorImpl {

  public EAATEvaluationVisitorImpl(Environment env, EvaluationEnvironment evalEnv,
      DomainModelManager modelManager) {
    super(env, evalEnv, modelManager);
  }

  @Override
  public Object visitOperationCallExp(@NonNull OperationCallExp operationCallExp) {
    // Cancellation is checked first, so a canceled monitor stops even calls whose result is
    // cached.
    if ((monitor != null) && monitor.isCanceled()) {
      throw new EvaluationHaltedException("Canceled");
    }
    DomainEvaluator evaluator = undecoratedVisitor.getEvaluator();
    Operation staticOperation = operationCallExp.getReferredOperation();
    assert staticOperation != null;
    OCLExpression source = operationCallExp.getSource();
    Object sourceValue;
    boolean isValidating = staticOperation.isValidating();
    // For validating operations an InvalidValueException becomes the source value instead of
    // propagating, while halting still propagates.
    if (isValidating) {
      try {
        sourceValue = source.accept(undecoratedVisitor);
      } catch (EvaluationHaltedException e) {
        throw e;
      } catch (InvalidValueException e) {
        sourceValue = e;
      }
    } else {
      sourceValue = source.accept(undecoratedVisitor);
    }
    // results of distribution operations are cached per source value and call expression
    boolean isCacheableOperation = false;
    PivotIdResolver idResolver = metaModelManager.getIdResolver();
    DomainType dynamicSourceType = idResolver.getStaticTypeOf(sourceValue);
    List<Parameter> ownedParameters = staticOperation.getOwnedParameter();
    // A single SelfType parameter marks a binary operation; its implementation is looked up on the
    // common type of the source and argument types, or on the source type alone when the argument
    // is null.
    if ((ownedParameters.size() == 1) && (ownedParameters.get(0).getType() instanceof SelfType)) {
      List<OCLExpression> arguments = operationCallExp.getArgument();
      // The argument is evaluated before the cache check, so a cache hit still costs this
      // evaluation.
      Object onlyArgument = arguments.get(0).accept(undecoratedVisitor);
      if (onlyArgument != null) {
        DomainType argType = idResolver.getStaticTypeOf(onlyArgument);
        dynamicSourceType = dynamicSourceType.getCommonType(idResolver, argType);
      }
      // This cast sits outside the try, so a non-binary implementation throws ClassCastException
      // without being wrapped.
      LibraryBinaryOperation implementation = (LibraryBinaryOperation) dynamicSourceType.lookupImplementation(metaModelManager, staticOperation);
      try {
        if (implementation instanceof LibraryOperation) {
          // Only distribution operations consult and fill the cache; any other implementation is
          // evaluated on each call.
          if (implementation.isDistributionOperation()) {
            isCacheableOperation = true;
            Object value = getCachedValue(sourceValue, operationCallExp);
            // A null entry counts as a miss, which is why null results are never registered.
            if (value != null)
              return value;
          }
          else if (implementation.isSubModelOperation()) {
          }          
        }
        Object result = implementation.evaluate(evaluator, operationCallExp.getTypeId(), sourceValue, onlyArgument);
        // FIXME this is a debugging assertion rather than a validation check
        assert !(result instanceof NullValue);
        // Null results are not stored, so such a call is re-evaluated every time.
        if (isCacheableOperation && result != null)
          registerValue(sourceValue, operationCallExp, result);
        return result;
      } catch (InvalidValueException e) {
        throw e;
      } 
      catch (Exception e) {
        throw new InvalidValueException(e, "Failed to evaluate '" + staticOperation + "'", sourceValue, operationCallExp);
      }
    } else {
      // Other operations receive the whole call expression through dispatch rather than a
      // pre-evaluated argument.
      LibraryOperation implementation = (LibraryOperation) dynamicSourceType.lookupImplementation(metaModelManager, staticOperation);
      try {
        if (implementation instanceof LibraryOperation) {
          if (implementation.isDistributionOperation()) {
            isCacheableOperation = true;
            Object value = getCachedValue(sourceValue, operationCallExp);
            if (value != null)
              return value;
          }
          else if (implementation.isSubModelOperation()) {
          }
        }
        Object result = implementation.dispatch(evaluator, operationCallExp, sourceValue);
        // FIXME this is a debugging assertion rather than a validation check
        assert !(result instanceof NullValue);
        if (isCacheableOperation && result != null)
          registerValue(sourceValue, operationCallExp, result);
        return result;
      } catch (InvalidValueException e) {
        throw e;
      } catch (Exception e) {
        throw new InvalidValueException(e, "Failed to evaluate '" + staticOperation + "'", sourceValue, operationCallExp);
      }
    }
  }
  
  /**
   * A fresh key is built on each lookup; the environment must be an EAATPivotEnvironment, or the
   * cast throws ClassCastException.
   */
  protected Object getCachedValue(Object source, OperationCallExp operationCallExp) {
    DistributionOperationCacheKey key = new DistributionOperationCacheKey(source, operationCallExp);
    EAATPivotEnvironment env = ((EAATPivotEnvironment)getEnvironment());
    return env.getCachedValue(key);
  }

  /**
   * Looks up by a string key instead of a DistributionOperationCacheKey.
   */
  protected Object getSourceBasedCachedValue(String key) {
    EAATPivotEnvironment env = ((EAATPivotEnvironment)getEnvironment());
    return env.getSourceBasedCachedValue(key);
  }

  /**
   * The key equals the one getCachedValue builds for the same source instance and call expression,
   * so a later identical call hits.
   */
  protected void registerValue(Object source, OperationCallExp operationCallExp, Object value) {
    DistributionOperationCacheKey key = new DistributionOperationCacheKey(source, operationCallExp);
    EAATPivotEnvironment env = ((EAATPivotEnvironment)getEnvironment());
    env.cacheValue(key, value);
  }

  protected void registerSourceBasedValue(String key, Object value) {
    EAATPivotEnvironment env = ((EAATPivotEnvironment)getEnvironment());
    env.sourceBasedCacheValue(key, value);
  }

  /**
   * The nested evaluator gets a child evaluation environment but the same Environment and model
   * manager, so it shares this evaluator's cache.
   */
  @Override
  public @NonNull EvaluationVisitor createNestedEvaluator() {
    Environment environment = getEnvironment();
    EnvironmentFactory factory = environment.getFactory();
    EvaluationEnvironment nestedEvalEnv = factory.createEvaluationEnvironment(getEvaluationEnvironment());
    return new EAATEvaluationVisitorImpl(environment, nestedEvalEnv, getModelManager());
  }

}
