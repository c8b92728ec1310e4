/*
 * Immutable int wrapper compared by value; hashCode is the int itself, so new
 * UserScore(7).hashCode() is 7, consistent with equals.
 */
package app;

public final class UserScore {
    private final int value;

    public UserScore(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserScore)) {
            return false;
        }
        return this.value == ((UserScore) obj).value;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return "_User_Score_Int_(value=" + this.value + ')';
    }
}
