/*
 * Non-negative tolerance window below and above a value, with resolve choosing between two
 * candidate values against that window. ZERO turns tolerance off, so resolve returns the value
 * unchanged.
 */
package app;

import androidx.media3.common.util.Util;
import o.Media3Assertions;

public final class ToleranceRange {
    public static final ToleranceRange ZERO;
    public final long lower;
    public final long upper;

    public ToleranceRange(long lower, long upper) {
        // Both bounds must be non-negative, checked through Media3Assertions.checkArgument.
        Media3Assertions.checkArgument(lower >= 0);
        Media3Assertions.checkArgument(upper >= 0);
        this.lower = lower;
        this.upper = upper;
    }

    // Returns whichever candidate lies within the tolerance around value, the closer one if both do.
    public long resolve(long value, long preferredMin, long preferredMax) {
        long max = this.upper;
        long min = this.lower;
        if (min == 0 && max == 0) {
            return value;
        }
        // Window ends saturate at Long.MIN_VALUE and Long.MAX_VALUE instead of overflowing; value
        // 10 with lower 3 and upper 5 gives the window [7, 15].
        long lowerBound = Util.subtractWithOverflowDefault(value, min, Long.MIN_VALUE);
        long upperBound = Util.addWithOverflowDefault(value, this.upper, Long.MAX_VALUE);
        boolean z = false;
        if (lowerBound <= preferredMin && preferredMin <= upperBound) {
            if (lowerBound <= preferredMax && preferredMax <= upperBound) {
                z = true;
            }
            if (z) {
                // Ties go to preferredMin: value 10 with candidates 8 and 12, both 2 away, returns
                // 8.
                return Math.abs(preferredMin - value) <= Math.abs(preferredMax - value) ? preferredMin : preferredMax;
            }
            return preferredMin;
        } else if (lowerBound <= preferredMax && preferredMax <= upperBound) {
            z = true;
        }
        if (z) {
            return preferredMax;
        }
        // Neither candidate is in the window, so the window's low end is returned: value 10, lower
        // 3, upper 5 with candidates 0 and 20 gives 7.
        return lowerBound;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToleranceRange other = (ToleranceRange) obj;
        return this.lower == other.lower && this.upper == other.upper;
    }

    @Override
    public final int hashCode() {
        // The int casts keep only the low 32 bits of each long.
        return (((int) this.lower) * 31) + ((int) this.upper);
    }

    static {
        ToleranceRange zero = new ToleranceRange(0, 0);
        new ToleranceRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new ToleranceRange(Long.MAX_VALUE, 0);
        new ToleranceRange(0, Long.MAX_VALUE);
        ZERO = zero;
    }
}
