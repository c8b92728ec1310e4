package internal;

public class FloatPoint {
    private float first;
    private float second;

    /**
     * Final and based on instanceof, so any FloatPoint subclass with equal coordinates compares
     * equal.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof FloatPoint)) {
            return false;
        }
        FloatPoint other = (FloatPoint) o;
        if (this.first != other.first || this.second != other.second) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the bit patterns of both coordinates (negative zero taken as zero) with
        // multiplier 31; int overflow simply wraps.
        return (Float.floatToIntBits(this.first + 0.0f) * 31) + Float.floatToIntBits(this.second + 0.0f);
    }

    public final String toString() {
        // A point (1.5, 2.0) prints as "(1.5,2.0)".
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.first);
        sb.append(',');
        sb.append(this.second);
        sb.append(')');
        return sb.toString();
    }
}
