/*
 * Runtime-visible annotation for parameters, carrying a required string value and an enabled flag
 * that defaults to false.
 */
package internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface NamedParameter {
    boolean enabled() default false;

    String value();
}
