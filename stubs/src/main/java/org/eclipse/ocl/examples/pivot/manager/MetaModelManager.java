// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.eclipse.ocl.examples.domain.evaluation.DomainEvaluator;
import org.eclipse.ocl.examples.domain.ids.TypeId;
import org.eclipse.ocl.examples.domain.library.LibraryBinaryOperation;
import org.eclipse.ocl.examples.domain.values.impl.InvalidValueException;
import org.eclipse.ocl.examples.pivot.OCLExpression;
import org.eclipse.ocl.examples.pivot.Operation;
import org.eclipse.ocl.examples.pivot.OperationCallExp;
import org.eclipse.ocl.examples.pivot.Parameter;
import org.eclipse.ocl.examples.pivot.SelfType;
import org.eclipse.ocl.examples.pivot.Type;

/** Holds the standard library: + - * /, normal(mean, sd) and oclIsInvalid(). */
public class MetaModelManager {
  protected final PivotIdResolver idResolver = new PivotIdResolver();
  protected final Map<String, Operation> library = new HashMap<>();

  public MetaModelManager() {
    for (String name : List.of("+", "-", "*", "/")) {
      library.put(name, new Operation(name, false, new Library(name), new Parameter(new SelfType())));
    }
    library.put("normal", new Operation("normal", false, new Library("normal"), new Parameter(new Type()), new Parameter(new Type())));
    library.put("oclIsInvalid", new Operation("oclIsInvalid", true, new Library("oclIsInvalid")));
  }

  public Operation getOperation(String name) { return library.get(name); }
  public PivotIdResolver getIdResolver() { return idResolver; }
  public void dispose() { library.clear(); }

  protected static class Library implements LibraryBinaryOperation {
    protected static final Random random = new Random();
    protected final String name;

    protected Library(String name) { this.name = name; }

    @Override
    public Object dispatch(DomainEvaluator evaluator, OperationCallExp callExp, Object sourceValue) {
      List<OCLExpression> arguments = callExp.getArgument();
      if (name.equals("oclIsInvalid")) return sourceValue instanceof InvalidValueException;
      if (!name.equals("normal")) return evaluate(evaluator, callExp.getTypeId(), sourceValue, evaluator.evaluate(arguments.get(0)));
      double mean = ((Number) evaluator.evaluate(arguments.get(0))).doubleValue();
      return mean + ((Number) evaluator.evaluate(arguments.get(1))).doubleValue() * random.nextGaussian();
    }

    /** Integer with Integer stays Integer, else Real; Integer division by zero throws. */
    @Override
    public Object evaluate(DomainEvaluator evaluator, TypeId returnTypeId, Object sourceValue, Object argumentValue) {
      if (sourceValue instanceof Integer left && argumentValue instanceof Integer right) {
        // Integer / Integer truncates here, so 7 / 2 gives 3, a zero divisor throws
        // ArithmeticException, and + - * wrap on int overflow; in OCL, / on Integers yields a
        // Real, 3.5, division by zero gives invalid, and Integers are unbounded.
        return switch (name) { case "+" -> left + right; case "-" -> left - right; case "*" -> left * right; default -> left / right; };
      }
      double left = ((Number) sourceValue).doubleValue(), right = ((Number) argumentValue).doubleValue();
      return switch (name) { case "+" -> left + right; case "-" -> left - right; case "*" -> left * right; default -> left / right; };
    }

    @Override public boolean isDistributionOperation() { return name.equals("normal"); }

    @Override public boolean isSubModelOperation() { return false; }
  }
}
