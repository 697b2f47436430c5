// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.evaluation;

import java.util.HashMap;
import java.util.Map;

public class EvaluationEnvironment {
  protected final EvaluationEnvironment parent;
  protected final Map<String, Object> values = new HashMap<>();

  public EvaluationEnvironment(EvaluationEnvironment parent) { this.parent = parent; }

  public EvaluationEnvironment getParent() { return parent; }
  public void add(String name, Object value) { values.put(name, value); }

  public Object getValueOf(String name) {
    return values.containsKey(name) || parent == null ? values.get(name) : parent.getValueOf(name);
  }
}
