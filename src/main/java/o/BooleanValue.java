/*
 * Immutable holder of one boolean with equality by value; hashCode is 1 for true and 0 for false,
 * which matches equals.
 */
package o;

public final class BooleanValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BooleanValue) {
            return this.value == ((BooleanValue) obj).value;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        return (this.value ? 1 : 0);
    }

    @Override
    public String toString() {
        // For example, a true value prints as _In_Bundle_Boolean_(value=true).
        return "_In_Bundle_Boolean_(value="
                + this.value
                + ')';
    }
}
