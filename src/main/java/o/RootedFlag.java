/*
 * Holds one immutable boolean. Two instances are equal when their values match, and hashCode
 * returns 1 for true and 0 for false, which keeps it consistent with equals.
 */
package o;

public final class RootedFlag {
    private final boolean value;

    public RootedFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RootedFlag)) {
            return false;
        }
        RootedFlag rootedFlag = (RootedFlag) other;
        return this.value == rootedFlag.value;
    }

    @Override
    public int hashCode() {
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        // Prints the value inside a fixed label, for example with value=false.
        return "_Is_Rooted_Boolean_(value=" + this.value + ')';
    }
}
