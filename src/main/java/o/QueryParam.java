/*
 * Parameter annotation, kept at run time, with a name and a type; both may be omitted because each
 * has a default, and type defaults to "binary".
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryParam {
    String name() default "";

    String type() default "binary";
}
