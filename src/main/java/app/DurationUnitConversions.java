/*
 * Converts amounts between Kotlin DurationUnit values through each unit's TimeUnit. The double
 * version scales by a ratio so fractions survive, and the long versions call TimeUnit.convert
 * directly.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import kotlin.time.DurationUnit;

class DurationUnitConversions {
    public static final double convertDouble(double value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // factor counts target units in one source unit, so seconds to milliseconds gives 1000 and
        // 2.5 becomes 2500.0. It is 0 when the target is coarser, and the code then divides
        // instead.
        long factor = targetUnit.getTimeUnit$kotlin_stdlib().convert(1L, sourceUnit.getTimeUnit$kotlin_stdlib());
        if(factor > 0L) {
            return ((double)factor) * value;
        }
        // divisor counts source units per target unit: milliseconds to seconds gives 1000, so
        // 2500.0 becomes 2.5.
        long divisor = sourceUnit.getTimeUnit$kotlin_stdlib().convert(1L, targetUnit.getTimeUnit$kotlin_stdlib());
        return value / ((double)divisor);
    }

    public static final long convertLong(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert drops any remainder, so 1500 milliseconds gives 1 second, and it clamps
        // overflowing results to Long.MAX_VALUE or Long.MIN_VALUE.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final long convertLongValue(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public DurationUnitConversions() {}
}
