// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.utilities;

import java.text.MessageFormat;

public class DomainUtil {
  public static String bind(String messageTemplate, Object... bindings) {
    return MessageFormat.format(messageTemplate, bindings);
  }

  public static <T> T nonNullState(T object) {
    if (object == null) throw new IllegalStateException();
    return object;
  }
}
