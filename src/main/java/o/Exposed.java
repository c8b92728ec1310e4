/*
 * Runtime-visible marker for classes and fields; type must be given, and enabled defaults to true.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Exposed {
    boolean enabled() default true;

    Class<?> type();
}
