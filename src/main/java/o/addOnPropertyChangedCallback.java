package o;

/**
 * Reads and writes one value on a given instance, where the property argument selects which value.
 */
public interface addOnPropertyChangedCallback<T, V> {
  V getValue(
      T instance,
      DataBindingComponent<?> property);

  void setValue(
      T instance,
      DataBindingComponent<?> property,
      V value);
}
