// Eclipse OCL stand-in
package org.eclipse.ocl.examples.domain.evaluation;

public interface DomainModelManager {
}
