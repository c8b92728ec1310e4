/*
 * Wraps a Provider so its value is computed on first get and then reused.
 */
package o;

public final class MemoizedProvider {
    public interface Provider<T> {
        T get();
    }

    public static <T> Provider<T> of(final Provider<T> provider) {
        return new Provider<T>() {
            private volatile T value;
            @Override
            public T get() {
                // Null means "not yet computed". Double-checked locking on this wrapper's monitor
                // lets only one thread call the delegate.
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            // A null result fails the check, so a delegate returning null is never
                            // cached and stops the call with an exception.
                            value = dagger.internal.Preconditions.checkNotNull(provider.get());
                        }
                    }
                }
                return value;
            }
        };
    }
}
