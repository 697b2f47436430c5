// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

public interface Comment {
}
