/*
 * Adapts an already-built object into a Dagger Factory. of() rejects null through Preconditions,
 * and get() then returns that same instance on every call.
 */
package o;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A wrapper with a specific instance
 */
public final class InstanceWrapper<T> implements Factory<T> {
  private final T instance;

  static {
    new InstanceWrapper<>(null);
  }

  public static <T> Factory<T> of(T instance) {
    return new InstanceWrapper<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  private InstanceWrapper(T instance) {
    this.instance = instance;
  }

  @Override public T get() {
    return instance;
  }
}
