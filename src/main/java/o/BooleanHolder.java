/*
 * Immutable wrapper around one boolean that compares by value. hashCode returns 1 for true and 0
 * for false, so equal holders always hash alike.
 */
package o;

public final class BooleanHolder {
    private final boolean flag;

    public BooleanHolder(boolean z) {
        this.flag = z;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanHolder)) {
            return false;
        }
        if (this.flag != ((BooleanHolder) obj).flag) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean z = this.flag;
        if (z) {
            return 1;
        }
        return 0;
    }

    /**
     * The output uses a fixed label before the value, e.g. the label followed by (value=true).
     */
    public String toString() {
        return "_Is_feature_flag_Boolean(value=" + this.flag + ')';
    }
}
