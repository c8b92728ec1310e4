/*
 * Wraps one boolean as a value whose equality, hash and text form depend only on that boolean.
 */
package app;

public final class IsSuccessfulBoolean {

    private final boolean value;

    public IsSuccessfulBoolean(boolean value) {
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
        if (!(obj instanceof IsSuccessfulBoolean)) {
            return false;
        }
        if (this.value != ((IsSuccessfulBoolean) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, the same convention the boolean fields use in the other
        // hash chains.
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_successful_Boolean(value=" + this.value + ')';
    }
}
