// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.values.util;

public class ValuesUtil {
  /**
   * Only int and double targets are converted in this stub, whereas Eclipse OCL also handles its
   * other numeric types.
   */
  public static Object getEcoreNumber(Number number, Class<?> instanceClass) {
    if (instanceClass == int.class || instanceClass == Integer.class) return number.intValue();
    if (instanceClass == double.class || instanceClass == Double.class) return number.doubleValue();
    return number;
  }
}
