package o;

/**
 * A wrapper with a specific instance
 */
public final class InstanceWrapper<T> implements InstanceProvider<T> {
  private final T instance;

  static {
    new InstanceWrapper<>(null);
  }

  /**
   * Rejects null, so every provider made here returns a non-null instance from getInstance.
   */
  public static <T> InstanceProvider<T> of(T instance) {
    return new InstanceWrapper<>(Checks.checkNotNull(instance, "instance cannot be null"));
  }

  private InstanceWrapper(T instance) {
    this.instance = instance;
  }

  @Override public T getInstance() {
    return instance;
  }
}
