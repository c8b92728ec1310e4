/*
 * Carries one long as a distinct type with value-based equals, hashCode and toString; any long,
 * including zero and negatives, is accepted.
 */
package o;

public final class TimeSpent {
    private final long value;

    public TimeSpent(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof TimeSpent))
            return false;
        object = (TimeSpent)object;
        // Compares the primitive longs directly, so no boxing or null check is needed.
        if (this.value != ((TimeSpent)object).value)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Time_Spent_Long_(value=" + this.value + ')';
    }
}
