/*
 * Caches the first value made by a wrapped javax.inject Provider and returns that same value on
 * every later get, across threads. A sentinel object marks the not-yet-created state, so even a
 * null result is cached.
 */
package o;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T>
{
    private static final Object UNINITIALIZED;
    private volatile Object instance;
    private volatile Provider<T> provider;
    
    static {
        UNINITIALIZED = new Object();
    }
    
    private ScopedProvider(final Provider<T> provider) {
        this.instance = ScopedProvider.UNINITIALIZED;
        this.provider = provider;
    }
    
    public static Object resolve(final Object uninitialized, final Object obj) {
        // A value already stored during this creation, by a reentrant get on the same thread, must
        // be the same object unless it is a dagger.Lazy; otherwise the circular dependency is
        // reported.
        final boolean b = uninitialized != ScopedProvider.UNINITIALIZED && !(uninitialized instanceof dagger.Lazy);
        if (b && uninitialized != obj) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + uninitialized + " & " + obj + ". This is likely due to a circular dependency.");
        }
        return obj;
    }
    
    // Wraps the provider so that its value is created only once.
    public static <P extends Provider<T>, T> Provider<T> of(final P provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider<>(provider);
    }
    
    @Override
    public T get() {
        Object instance;
        // Double-checked locking: the volatile read skips the lock once a value is set, and the
        // second read inside the lock keeps two threads from both creating a value.
        if ((instance = this.instance) == ScopedProvider.UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == ScopedProvider.UNINITIALIZED) {
                    instance = this.provider.get();
                    this.instance = resolve(this.instance, instance);
                    // Dropping the provider lets it be garbage-collected once the value exists.
                    this.provider = null;
                }
            }
        }
        return (T)instance;
    }
}
