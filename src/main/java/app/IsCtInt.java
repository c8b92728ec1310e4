/*
 * Wraps one int as a value whose equality, hash and text form depend only on that int.
 */
package app;

public final class IsCtInt {

    private final int value;

    public IsCtInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsCtInt)) {
            return false;
        }
        if (this.value != ((IsCtInt) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the value itself, so equal wrappers hash alike; for example, value 42 gives
        // hash 42.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Is_ct_Int(value=" + this.value + ')';
    }
}
