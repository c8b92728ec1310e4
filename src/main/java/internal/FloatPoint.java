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
        // Combines the raw bit patterns of both coordinates with multiplier 31; int overflow
        // simply wraps.
        return (Float.floatToIntBits(this.first) * 31) + Float.floatToIntBits(this.second);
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
