/*
 * Dependency-free factory that returns a new SimpleInstance on each get call. The factory itself
 * is a single shared object, created on first use through the holder class and reached with
 * getInstance.
 */
package o;

import dagger.internal.Factory;

public final class MultiplyExactProvider implements Factory {
    @Override
    public Object get() {
        return provideInstance();
    }

    public static SimpleInstance provideInstance() {
        return newInstance();
    }

    static final class InstanceHolder {
        private static final MultiplyExactProvider INSTANCE = new MultiplyExactProvider();
    }

    public static MultiplyExactProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SimpleInstance newInstance() {
        return new SimpleInstance();
    }
}
