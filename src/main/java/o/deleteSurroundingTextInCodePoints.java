package o;

import java.lang.reflect.Method;

/**
 * Written for its caller o/MethodFilters, whose
 * AnnotationFilter implements this type and overrides accept(Method). A plain interface:
 * it says whether a method is accepted.
 */
public interface deleteSurroundingTextInCodePoints {
    boolean accept(Method method);
}
