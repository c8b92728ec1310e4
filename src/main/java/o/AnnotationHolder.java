/*
 * Declares a single getter that returns a list of annotations.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotationHolder {
   List<Annotation> getAnnotations();
}
