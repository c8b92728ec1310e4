/*
 * Wraps a single int as its own type. Two instances are equal when their ints match, and toString
 * shows the value inside a fixed label.
 */
package o;

public final class RegistryCallback {
    private final int value;

    public RegistryCallback(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistryCallback)) {
            return false;
        }
        return this.value == ((RegistryCallback) obj).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so equal values hash alike and the hash is the
        // value.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Section_Sequence_Number_Int__(value=" + this.value + ')';
    }
}
