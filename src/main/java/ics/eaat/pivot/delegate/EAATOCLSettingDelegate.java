/*
 * Computes the value of an OCL-derived structural feature for a target object and memoizes it in a
 * Hashtable keyed by feature and target. get first looks up the table. On a miss it clears the
 * whole table, evaluates the OCL specification through evaluateExpression, and stores the result
 * only when it is non-null. evaluateExpression resolves and validates the specification on its
 * first run and keeps it in the inherited specification field for later calls.
 */
package ics.eaat.pivot.delegate;

import java.util.Hashtable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.ocl.common.internal.delegate.OCLDelegateException;
import org.eclipse.ocl.examples.domain.evaluation.DomainException;
import org.eclipse.ocl.examples.domain.types.IdResolver;
import org.eclipse.ocl.examples.domain.utilities.DomainUtil;
import org.eclipse.ocl.examples.domain.values.util.ValuesUtil;
import org.eclipse.ocl.examples.pivot.EvaluationException;
import org.eclipse.ocl.examples.pivot.ExpressionInOCL;
import org.eclipse.ocl.examples.pivot.OCL;
import org.eclipse.ocl.examples.pivot.Property;
import org.eclipse.ocl.examples.pivot.Query;
import org.eclipse.ocl.examples.pivot.delegate.OCLDelegateDomain;
import org.eclipse.ocl.examples.pivot.delegate.OCLSettingDelegate;
import org.eclipse.ocl.examples.pivot.delegate.SettingBehavior;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;
import org.eclipse.ocl.examples.pivot.messages.OCLMessages;

public class EAATOCLSettingDelegate extends OCLSettingDelegate {

	/**
	 * The same feature passed to the superclass constructor; it forms part of every cache key and
	 * is returned by getFeature.
	 */
	protected EStructuralFeature feature;
	/**
	 * Holds memoized results; because get clears it before each store, it never holds more than
	 * one entry at a time.
	 */
	protected Hashtable<CacheKey, Object> cache = new Hashtable<CacheKey, Object>();

	public EAATOCLSettingDelegate(OCLDelegateDomain delegateDomain,
			EStructuralFeature feature) {

		super(delegateDomain, feature);
		this.feature = feature;
	}

	@Override
	protected Object get(InternalEObject target, boolean resolve,
			boolean coreType) {

		// Null values are never stored, so a null here always means a miss.
		Object value = getValueFromCache(target);
		if (value == null) {

			// Clearing before evaluating drops the value cached for any other target, so only the
			// most recent non-null result is kept.
			cache.clear();
			value = evaluateExpression(target);

			// Cache value

			CacheKey key = new CacheKey(this.feature, target);

			// Hashtable rejects null values, so null results are never stored and are recomputed
			// on every call.
			if (value != null)
				cache.put(key, value);
		}
		return value;

	}

	protected Object getValueFromCache(InternalEObject target) {
		Object value = null;

		// Every InternalEObject is an EObject, so this test only filters out a null target, which
		// yields null.
		if (target instanceof EObject) {
			CacheKey key = new CacheKey(this.feature, target);
			value = cache.get(key);
		}

		return value;

	}

	/**
	 * Drops every memoized value so that the next get re-evaluates the expression.
	 */
	public void clearCache() {
		cache.clear();
		cache = new Hashtable<CacheKey, Object>();

	}

	/**
	 * Synchronized so that the lazy setup of the specification and the query run happen for one
	 * caller at a time on this delegate.
	 */
	protected synchronized Object evaluateExpression(InternalEObject target) {
		try {
			OCL ocl = delegateDomain.getOCL();
			MetaModelManager metaModelManager = ocl.getEnvironment()
					.getMetaModelManager();
			IdResolver idResolver = metaModelManager.getIdResolver();
			ExpressionInOCL specification2 = this.specification;
			// On the first call the OCL expression is resolved from the property, stored for reuse
			// by later calls, and validated.
			if (specification2 == null) {
				Property property = getProperty();
				specification2 = (ExpressionInOCL) SettingBehavior.INSTANCE
						.getExpressionInOCL(metaModelManager, property);
				this.specification = specification2;
				SettingBehavior.INSTANCE.validate(property);
			}
			Query query = ocl.createQuery(specification2);
			Object result = query.evaluate(target);
			// Converts OCL value objects back to Java values; numbers are then converted by
			// ValuesUtil to match the instance class of the feature's type.
			final Object unboxedValue = idResolver.unboxedValueOf(result);
			if (unboxedValue instanceof Number)
				return ValuesUtil.getEcoreNumber((Number) unboxedValue,
						eStructuralFeature.getEType().getInstanceClass());
			else
				return unboxedValue;

		} catch (DomainException e) {
			// Evaluation failures surface as an OCLDelegateException that wraps an
			// EvaluationException whose message names the property.
			String message = DomainUtil.bind(
					OCLMessages.EvaluationResultIsInvalid_ERROR_, property);
			throw new OCLDelegateException(new EvaluationException(message, e));
		}
	}

	public EStructuralFeature getFeature() {
		return this.feature;
	}

	public void dispose() {
		cache.clear();
		cache = null;
		feature = null;

	}
}
