/*
 * Holds ready-made ValueSupplier instances: FALSE is one shared supplier of false, and of wraps
 * any value.
 */
package o;

public class BooleanSuppliers {
    static {
        // A supplier of true is created here but not kept.
        new ValueSupplier<Boolean>() {
            @Override
            public Boolean get() {
                return true;
            }
        };
    }

    public static final ValueSupplier<Boolean> FALSE = new ValueSupplier<Boolean>() {
        @Override
        public Boolean get() {
            return false;
        }
    };

    /**
     * Each call builds a new supplier that keeps returning the captured value, null included.
     */
    public static <T> ValueSupplier<T> of(final T value) {
        return new ValueSupplier<T>() {
            @Override
            public T get() {
                return (T) value;
            }
        };
    }
}
