// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

public class SelfType extends Type {
}
