/*
 * Immutable wrapper around an int round number, with value-based equality and hashing.
 */
package o;

public final class RoundId {
    private final int value;

    public RoundId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Two instances are equal only when their ints match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundId)) {
            return false;
        }
        return this.value == ((RoundId) other).value;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return "_Round_Id_Int_(value=" + this.value + ")";
    }
}
