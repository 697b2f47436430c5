// Eclipse OCL stand-in
package org.eclipse.ocl.examples.pivot;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.ocl.examples.pivot.util.Visitor;

public interface Element extends EObject {
  <R> R accept(Visitor<R> visitor);
  List<Comment> getOwnedComment();
  List<ElementExtension> getExtension();
  List<Element> getOwnedAnnotation();
  List<Element> allOwnedElements();
  Element getValue(Type stereotype, String propertyName);
  EObject getETarget();
}
