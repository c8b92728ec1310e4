package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factories for each primitive array type; every method passes the array to NullChecks under the
 * name "array" before building its wrapper, so a null argument is caught at the call site.
 */
public final class ArrayWrappers {
    public static final ByteWrapper wrapBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ByteArrayWrapper(array);
    }

    public static final CharWrapper wrapChars(char[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new CharArrayWrapper(array);
    }

    public static final ShortWrapper wrapShorts(short[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ShortArrayWrapper(array);
    }

    public static final IntWrapper wrapInts(int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new IntArrayWrapper(array);
    }

    public static final LongWrapper wrapLongs(long[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new LongArrayWrapper(array);
    }

    public static final FloatWrapper wrapFloats(float[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new FloatArrayWrapper(array);
    }

    public static final DoubleWrapper wrapDoubles(double[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new DoubleArrayWrapper(array);
    }

    public static final BooleanWrapper wrapBooleans(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new BooleanArrayWrapper(array);
    }
}
