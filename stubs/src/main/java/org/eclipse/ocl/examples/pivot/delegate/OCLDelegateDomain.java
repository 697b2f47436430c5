// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot.delegate;

import org.eclipse.ocl.examples.pivot.OCL;

public class OCLDelegateDomain implements DelegateDomain {
  protected final OCL ocl;

  protected OCLDelegateDomain(OCL ocl) { this.ocl = ocl; }

  public OCL getOCL() { return ocl; }
}
