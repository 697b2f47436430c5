/*
 * Exercises the EAAT delegate classes on the example store model: each test loads the items into a
 * fresh ResourceSet and reads derived features through EMF, or builds a factory, evaluation
 * environment and visitor by hand to evaluate the parsed body of total. The checks cover caching,
 * error wrapping, arithmetic, invalid values, visitor cancellation and nesting, environment
 * nesting, delegate domain lookup and the distribution call wrapper.
 */
package ics.eaat.pivot.delegate;

import static org.junit.Assert.*;

import java.util.List;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ocl.common.delegate.DelegateResourceSetAdapter;
import org.eclipse.ocl.common.internal.delegate.OCLDelegateException;
import org.eclipse.ocl.examples.domain.evaluation.DomainModelManager;
import org.eclipse.ocl.examples.domain.evaluation.EvaluationHaltedException;
import org.eclipse.ocl.examples.pivot.Environment;
import org.eclipse.ocl.examples.pivot.EvaluationException;
import org.eclipse.ocl.examples.pivot.OperationCallExp;
import org.eclipse.ocl.examples.pivot.Property;
import org.eclipse.ocl.examples.pivot.delegate.DelegateDomain;
import org.eclipse.ocl.examples.pivot.delegate.OCLDelegateDomain;
import org.eclipse.ocl.examples.pivot.delegate.SettingBehavior;
import org.eclipse.ocl.examples.pivot.evaluation.EvaluationEnvironment;
import org.eclipse.ocl.examples.pivot.utilities.PivotEnvironment;
import org.junit.Test;

import ics.eaat.pivot.delegate.example.DerivedFeatures;

/** The example's items (price 2.5, quantity 4; price 1.25, quantity 3), loaded as the example does. */
public class EAATDelegateTest {

  /**
   * Builds a new ResourceSet on every call; index 0 is the price 2.5 item and index 1 the price
   * 1.25 one.
   */
  static List<EObject> loadItems() {
    ResourceSet resourceSet = new ResourceSetImpl();
    DerivedFeatures.registerPackage(resourceSet, "example/store.ecore");
    return resourceSet.getResource(URI.createFileURI("example/store.xmi"), true).getContents();
  }

  static Object get(EObject item, String featureName) {
    return item.eGet(item.eClass().getEStructuralFeature(featureName));
  }

  /**
   * Swaps in the given OCL text as the derivation of total and reads it with self bound to the
   * first item, price 2.5 and quantity 4.
   */
  static Object derive(String derivation) {
    EObject item = loadItems().get(0);
    EcoreUtil.setAnnotation(item.eClass().getEStructuralFeature("total"), SettingBehavior.ANNOTATION_SOURCE, "derivation", derivation);
    return get(item, "total");
  }

  /**
   * The evaluation environment has no parent, so self is the only variable the visitor can
   * resolve.
   */
  static EAATEvaluationVisitorImpl visitor(EAATPivotEnvironmentFactory factory, EObject self) {
    EvaluationEnvironment evalEnv = factory.createEvaluationEnvironment(null);
    evalEnv.add("self", self);
    return (EAATEvaluationVisitorImpl) factory.createEvaluationVisitor(factory.createEnvironment(), evalEnv, new DomainModelManager() {});
  }

  /**
   * The cast requires the body of the derivation of total to be an operation call.
   */
  static OperationCallExp totalExpression(EAATPivotEnvironmentFactory factory, EObject item) {
    Property total = new Property(item.eClass().getEStructuralFeature("total"));
    return (OperationCallExp) SettingBehavior.INSTANCE.getExpressionInOCL(factory.getMetaModelManager(), total).getBodyExpression();
  }

  /**
   * 2.5 * 4 gives 10.0 for total and the Integer 1000 for totalCents, so each result takes its
   * feature's type; after price becomes 3.0 the cached 10.0 stays until clearCache, then 3.0 * 4
   * gives 12.0.
   */
  @Test
  public void derivedValueHasTheFeatureTypeAndStaysCachedUntilTheDelegateClearsIt() {
    EObject item = loadItems().get(0);
    assertEquals(1000, get(item, "totalCents"));
    assertEquals(10.0, get(item, "total"));
    item.eSet(item.eClass().getEStructuralFeature("price"), 3.0);
    assertEquals(10.0, get(item, "total"));
    ((EAATOCLSettingDelegate) ((EStructuralFeature.Internal) item.eClass().getEStructuralFeature("total")).getSettingDelegate()).clearCache();
    assertEquals(12.0, get(item, "total"));
    // A derivation that evaluates to null reads as null rather than failing.
    assertNull(derive("self.name"));
  }

  /**
   * The message fills the invalid-result template with the property as containing class and
   * feature name, here Item::total.
   */
  @Test
  public void failedEvaluationEndsInOCLDelegateException() {
    OCLDelegateException e = assertThrows(OCLDelegateException.class, () -> derive("self.quantity / 0"));
    assertEquals(EvaluationException.class, e.getCause().getClass());
    assertEquals("Evaluation result for 'Item::total' is invalid", e.getCause().getMessage());
  }

  @Test
  public void distributionSampleIsCachedPerSourceUntilCachesAreCleared() {
    List<EObject> items = loadItems();
    Object sample = get(items.get(0), "samplePrice");
    assertEquals(sample, get(items.get(0), "samplePrice"));
    assertNotEquals(sample, get(items.get(1), "samplePrice"));
    // the setting delegate now holds the second item's value, so this one comes from the environment
    assertEquals(sample, get(items.get(0), "samplePrice"));
    // Clearing the package's caches makes the first item draw a new sample.
    DerivedFeatures.clearCaches(items.get(0).eClass().getEPackage());
    assertNotEquals(sample, get(items.get(0), "samplePrice"));
  }

  @Test
  public void arithmeticKeepsIntegersAndBindsMultiplicationFirst() {
    // Integer operands stay integers, so 7 / 2 is 3, which is stored as 3.0 in the double total.
    assertEquals(3.0, derive("7 / 2"));
    // With quantity 4, 2 * 3 = 6 and 4.0 / 4 * (1 + 1) = 2.0 are worked out before the additions,
    // giving 1 + 6 - 2.0 = 5.0.
    assertEquals(5.0, derive("1 + 2 * 3 - 4.0 / self.quantity * (1 + 1)"));
  }

  @Test
  public void validatingOperationSeesAnInvalidSource() {
    // oclIsInvalid receives the invalid quotient as its source instead of the whole evaluation
    // failing.
    assertEquals(true, derive("(self.quantity / 0).oclIsInvalid()"));
    assertEquals(false, derive("self.quantity.oclIsInvalid()"));
  }

  @Test
  public void canceledVisitorHaltsAndNestedOneNestsItsEvaluationEnvironment() {
    EObject item = loadItems().get(0);
    EAATPivotEnvironmentFactory factory = new EAATPivotEnvironmentFactory();
    EAATEvaluationVisitorImpl visitor = visitor(factory, item);
    // The nested visitor is made before the monitor is set; it must still share the outer
    // visitor's environment and get a child of its evaluation environment.
    EAATEvaluationVisitorImpl nested = (EAATEvaluationVisitorImpl) visitor.createNestedEvaluator();
    BasicMonitor monitor = new BasicMonitor();
    monitor.setCanceled(true);
    visitor.setMonitor(monitor);
    assertThrows(EvaluationHaltedException.class, () -> visitor.evaluate(totalExpression(factory, item)));
    assertSame(visitor.getEnvironment(), nested.getEnvironment());
    assertSame(visitor.getEvaluationEnvironment(), nested.getEvaluationEnvironment().getParent());
  }

  @Test
  public void environmentFactoryMakesAndNestsEAATEnvironments() {
    EAATPivotEnvironmentFactory factory = new EAATPivotEnvironmentFactory();
    PivotEnvironment parent = factory.createEnvironment();
    assertEquals(EAATPivotEnvironment.class, factory.loadEnvironment(new ResourceImpl()).getClass());
    PivotEnvironment nested = factory.createEnvironment(parent);
    assertEquals(EAATPivotEnvironment.class, nested.getClass());
    assertSame(parent, nested.getParent());
    // A parent that is a plain PivotEnvironment is refused.
    assertThrows(IllegalArgumentException.class, () -> factory.createEnvironment(new PivotEnvironment(factory, null)));

    Environment global = EAATPivotEnvironmentFactory.getGlobalRegistryInstance().createEnvironment();
    assertSame(global.getFactory(), EAATPivotEnvironmentFactory.getGlobalRegistryInstance());
    // After disposal the next lookup builds a new global factory.
    EAATPivotEnvironmentFactory.disposeGlobalRegistryInstance();
    assertNotSame(global.getFactory(), EAATPivotEnvironmentFactory.getGlobalRegistryInstance());
  }

  @Test
  public void packageAdapterTakesTheResourceSetFactoryElseTheEAATOne() {
    EPackage ePackage = loadItems().get(0).eClass().getEPackage();
    EAATDelegateEPackageAdapter adapter = EAATDelegateEPackageAdapter.getAdapter(ePackage);
    assertSame(adapter, EAATDelegateEPackageAdapter.getAdapter(ePackage));
    // Repeated lookups attach no second adapter.
    assertEquals(1, ePackage.eAdapters().size());

    OCLDelegateDomain registered = new EAATOCLDelegateDomain("registered", ePackage);
    DelegateDomain.Factory.Registry registry = new DelegateDomain.Factory.Registry.Impl();
    // The cast is needed because put takes a plain Object.
    registry.put("registered", (DelegateDomain.Factory) (uri, p) -> registered);
    DelegateResourceSetAdapter.getAdapter(ePackage.eResource().getResourceSet()).putRegistry(DelegateDomain.Factory.Registry.class, registry);
    assertSame(registered, adapter.getDelegateDomain("registered"));

    // With no factory registered for the URI, the adapter builds an EAATOCLDelegateDomain, caches
    // it and bases it on this package.
    OCLDelegateDomain other = (OCLDelegateDomain) adapter.getDelegateDomain("other");
    assertEquals(EAATOCLDelegateDomain.class, other.getClass());
    assertSame(other, adapter.getDelegateDomain("other"));
    assertSame(ePackage, ((EAATPivotEnvironmentFactory) other.getOCL().getEnvironment().getFactory()).getEPackage());
  }

  @Test
  public void distributionCallWrapperKeepsItsValueAndAnswersForTheOriginal() {
    EObject item = loadItems().get(0);
    EAATPivotEnvironmentFactory factory = new EAATPivotEnvironmentFactory();
    OperationCallExp original = totalExpression(factory, item);
    DistributionOperationCallExp wrapper = new DistributionOperationCallExp(original, item);
    wrapper.setValue(42.0);
    assertEquals(42.0, wrapper.getValue());
    // Evaluating the wrapper gives the first item's total, 10.0, not the stored 42.0.
    assertEquals(10.0, visitor(factory, item).evaluate(wrapper));
    wrapper.setName("times");
    assertEquals("times", original.getName());
  }
}
