/*
 * Wraps one boolean flag with value equality, a hash of 0 or 1, and a tagged string form.
 */
package o;

public final class HasUrlFlag {
    private boolean flag;

    public final boolean getFlag() {
        return this.flag;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HasUrlFlag)) {
            return false;
        } else {
            HasUrlFlag hasUrlFlag = (HasUrlFlag) other;
            return this.flag == hasUrlFlag.flag;
        }
    }

    /**
     * Returns 1 when the flag is set and 0 otherwise, which matches equals.
     */
    public int hashCode() {
        int hash = this.flag ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    public String toString() {
        return "_Has_U_R_L_Boolean___(value=" + this.flag + ')';
    }
}
