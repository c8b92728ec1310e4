package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Written for its caller o/MethodFilters, which reads this
 * annotation from a Method by reflection (so it is kept at run time and placed on methods) and
 * skips the method when ignore() is true.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EmojiTextViewHelper {
    boolean ignore();
}
