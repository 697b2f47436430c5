// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.values;

public interface NullValue {
}
