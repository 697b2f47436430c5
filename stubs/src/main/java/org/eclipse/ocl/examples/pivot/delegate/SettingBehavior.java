// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.delegate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ocl.examples.pivot.ExpressionInOCL;
import org.eclipse.ocl.examples.pivot.OCLExpression;
import org.eclipse.ocl.examples.pivot.Operation;
import org.eclipse.ocl.examples.pivot.Property;
import org.eclipse.ocl.examples.pivot.internal.OCLExpressionImpl.NumberLiteralExp;
import org.eclipse.ocl.examples.pivot.internal.OCLExpressionImpl.PropertyCallExp;
import org.eclipse.ocl.examples.pivot.internal.OCLExpressionImpl.VariableExp;
import org.eclipse.ocl.examples.pivot.internal.OperationCallExpImpl;
import org.eclipse.ocl.examples.pivot.manager.MetaModelManager;

public class SettingBehavior {
  public static final SettingBehavior INSTANCE = new SettingBehavior();
  public static final String ANNOTATION_SOURCE = "http://www.eclipse.org/emf/2002/Ecore/OCL/Pivot";
  private static final Pattern TOKEN = Pattern.compile("\\s*(\\d+(?:\\.\\d+)?|\\w+|\\S)");
  private static final List<String> OPERATORS = List.of("+", "-", "*", "/");

  /** Parses the derivation: self, x.name, numbers, name(args), x.name(args), parentheses and + - * /. */
  public ExpressionInOCL getExpressionInOCL(MetaModelManager metaModelManager, Property property) {
    String text = EcoreUtil.getAnnotation(property.getETarget(), ANNOTATION_SOURCE, "derivation");
    if (text == null) throw new IllegalArgumentException("No derivation for " + property);
    Parser parser = new Parser(metaModelManager, text);
    // Only self, names, number literals, calls, parentheses and + - * / are parsed here, unlike
    // Eclipse OCL, which parses full OCL text such as let, if and collection operations.
    OCLExpression body = parser.infix(0);
    if (!parser.peek().isEmpty()) throw parser.error();
    return new ExpressionInOCL(body);
  }

  public void validate(Property property) {
    if (!property.getETarget().isDerived()) throw new IllegalArgumentException(property + " has a derivation but is not derived");
  }

  private static class Parser {
    private final MetaModelManager metaModelManager;
    private final String text;
    private final List<String> tokens = new ArrayList<>();
    private int index;

    Parser(MetaModelManager metaModelManager, String text) {
      this.metaModelManager = metaModelManager;
      this.text = text;
      for (Matcher matcher = TOKEN.matcher(text); matcher.find(); ) tokens.add(matcher.group(1));
    }

    /** Operands joined by operators of this precedence or a higher one: 0 for + -, 1 for * /. */
    OCLExpression infix(int precedence) {
      OCLExpression left = precedence == 0 ? infix(1) : postfix();
      while (Math.floorDiv(OPERATORS.indexOf(peek()), 2) == precedence) {
        String operator = next();
        left = call(left, operator, new ArrayList<>(List.of(precedence == 0 ? infix(1) : postfix())));
      }
      return left;
    }

    OCLExpression postfix() {
      OCLExpression expression = primary();
      while (peek().equals(".")) {
        index++;
        expression = name(expression);
      }
      return expression;
    }

    OCLExpression primary() {
      String token = next();
      // Integer literals beyond int range throw NumberFormatException here, while Eclipse OCL
      // accepts unbounded integers.
      if (Character.isDigit(token.charAt(0))) return new NumberLiteralExp(token.contains(".") ? (Number) Double.valueOf(token) : Integer.valueOf(token));
      if (token.equals("self")) return new VariableExp("self");
      if (!token.equals("(")) {
        index--;
        return name(new VariableExp("self"));
      }
      OCLExpression expression = infix(0);
      expect(")");
      return expression;
    }

    OCLExpression name(OCLExpression source) {
      String name = next();
      if (!Character.isJavaIdentifierStart(name.charAt(0))) throw error();
      if (!peek().equals("(")) return new PropertyCallExp(source, name);
      index++;
      List<OCLExpression> arguments = new ArrayList<>();
      while (!peek().equals(")")) {
        if (!arguments.isEmpty()) expect(",");
        arguments.add(infix(0));
      }
      index++;
      return call(source, name, arguments);
    }

    OCLExpression call(OCLExpression source, String name, List<OCLExpression> arguments) {
      Operation operation = metaModelManager.getOperation(name);
      OperationCallExpImpl call = operation == null ? null : new OperationCallExpImpl(source, operation, arguments);
      if (call == null || !call.validateArgumentCount(null, null)) {
        throw new IllegalArgumentException("No operation " + name + " with " + arguments.size() + " arguments in '" + text + "'");
      }
      return call;
    }

    String peek() { return index < tokens.size() ? tokens.get(index) : ""; }

    String next() {
      if (index == tokens.size()) throw error();
      return tokens.get(index++);
    }

    void expect(String token) {
      if (!next().equals(token)) throw error();
    }

    IllegalArgumentException error() { return new IllegalArgumentException("Cannot parse '" + text + "' at token " + (index + 1)); }
  }
}
