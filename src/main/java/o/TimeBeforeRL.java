/*
 * Wraps a long as its own type, comparing and hashing by that number alone; no range is checked,
 * so zero and negative values are accepted.
 */
package o;

public final class TimeBeforeRL {
    private final long value;

    public TimeBeforeRL(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (!(object instanceof TimeBeforeRL))
            return false;
        object = (TimeBeforeRL)object;
        if (this.value != ((TimeBeforeRL)object).value)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, e.g. -1 hashes to 0.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Time_Before_R_L_Long___(value=" + this.value + ')';
    }
}
