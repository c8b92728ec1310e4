/*
 * Wraps one immutable boolean as a value object whose equality compares only the wrapped flag and
 * whose toString prints it under a fixed label.
 */
package o;

public final class Allowed {
    private final boolean value;

    public Allowed(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Allowed)) return false;
        Allowed __A_L_L_O_W_E_D_Boolean______ = (Allowed) obj;
        if (this.value != __A_L_L_O_W_E_D_Boolean______.value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both paths give the same result: true hashes to 1 and false to 0, so equal flags always
        // hash alike.
        boolean z = this.value;
        int i = z ? 1 : 0;

        if (z) {
            return 1;
        }
        return i;
    }

    @Override
    public String toString() {
        return "__A_L_L_O_W_E_D_Boolean______(value=" + this.value + ')';
    }
}
