package o;

import java.util.Arrays;

/**
 * Hold value or error of execution.
 *
 * @param <V> value type.
 */
public final class Result<V> {

    private final V value;

    private final Throwable error;

    /**
     * The value may be null; both getters then return null.
     */
    public Result(V value) {
        this.value = value;
        error = null;
    }

    public Result(Throwable error) {
        this.error = error;
        value = null;
    }

    public V getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * @param other Other object to check either the current and other class are same or not.
     * @return Boolean result.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Result)) {
            return false;
        }

        final Result<?> result = (Result<?>) other;
        // A null-value result with no error equals only itself. Errors match by toString text, not
        // by identity or type.
        if (getValue() != null && getValue().equals(result.getValue())) {
            return true;
        } else if (getError() != null && result.getError() != null) {
            return getError().toString().equals(result.getError().toString());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }
}
