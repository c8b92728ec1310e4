/*
 * Contract for a delegate that reads and writes a property value of type V held by an owner of
 * type T.
 */
package o;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty<T, V> {
  V getValue(
      T instance,
      KProperty<?> property);

  void setValue(
      T instance,
      KProperty<?> property,
      V value);
}
