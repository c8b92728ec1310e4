/*
 * Immutable boolean holder with value-based equality: two instances are equal when their flags
 * match, hashCode is 1 for true and 0 for false, and toString prints the flag inside a fixed
 * label.
 */
package o;

public final class ExitPopUpState {
    private final boolean value;

    public ExitPopUpState(boolean value) {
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
        if (!(obj instanceof ExitPopUpState)) {
            return false;
        }
        return this.value == ((ExitPopUpState) obj).value;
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
        return "_Exit_Pop_Up_Shown_Boolean___(value=" + this.value + ')';
    }
}
