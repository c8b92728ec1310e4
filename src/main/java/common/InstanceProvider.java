package common;

import dagger.Lazy;

/**
 * Holds one fixed value; get() returns the same value every time, with no deferred work.
 */
public final class InstanceProvider<T> implements InstanceSource<T>, Lazy<T> {
    private final T value;

    static {
        new InstanceProvider<>(null);
    }

    public static <T> InstanceSource<T> of(T value) {
        return new InstanceProvider<>(NullChecks.checkNotNull(value, "instance cannot be null"));
    }

    private InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return this.value;
    }
}
