/*
 * Runtime-retained annotation for types and type uses that names a KSerializer class. When no
 * class is given, it defaults to the KSerializer interface itself.
 */
package common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlinx.serialization.KSerializer;

@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DrawerAware {
  Class<? extends KSerializer> value() default KSerializer.class;
}
