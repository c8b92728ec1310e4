package o;

/**
 * Int wrapper compared by value only.
 */
public final class Transition {
    private final int value;

    public Transition(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Transition)) return false;
        Transition The_Total_Key_Count_Int__ = (Transition) obj;
        if (this.value != The_Total_Key_Count_Int__.value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, matching equals, which compares only value.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Total_Key_Count_Int__(value=" + this.value + ')';
    }
}
