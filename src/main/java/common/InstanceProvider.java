/*
 * Wraps one non-null value so it can be injected as both a Dagger Factory and a Lazy, and get
 * returns that same instance on every call.
 */
package common;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.Lazy;

public final class InstanceProvider<T> implements Factory<T>, Lazy<T> {
    private final T value;

    static {
        new InstanceProvider<>(null);
    }

    public static <T> Factory<T> of(T value) {
        return new InstanceProvider<>(Preconditions.checkNotNull(value, "instance cannot be null"));
    }

    private InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return this.value;
    }
}
