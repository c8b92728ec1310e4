/*
 * Wraps one immutable int as a value object compared and hashed by the wrapped count, with
 * toString printing it under a fixed label.
 */
package o;

public final class TotalKeyCountInt {
    private final int value;

    public TotalKeyCountInt(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TotalKeyCountInt)) return false;
        TotalKeyCountInt The_Total_Key_Count_Int__ = (TotalKeyCountInt) obj;
        if (this.value != The_Total_Key_Count_Int__.value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returning the int itself keeps equal counts on equal hashes.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Total_Key_Count_Int__(value=" + this.value + ')';
    }
}
