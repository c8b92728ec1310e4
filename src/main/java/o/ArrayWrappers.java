/*
 * Exposes each Java primitive array type through the matching Kotlin primitive iterator, so
 * callers can step through elements with nextInt, nextByte and the like without boxing. Every
 * method first rejects a null array by name, then delegates to ArrayIteratorsKt.iterator, whose
 * overload is chosen by the array's static type. The methods share no state and may be called in
 * any order.
 */
package o;

import kotlin.collections.BooleanIterator;
import kotlin.collections.ByteIterator;
import kotlin.collections.CharIterator;
import kotlin.collections.DoubleIterator;
import kotlin.collections.FloatIterator;
import kotlin.collections.IntIterator;
import kotlin.collections.LongIterator;
import kotlin.collections.ShortIterator;
import kotlin.jvm.internal.ArrayIteratorsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each call returns a new iterator, so two calls on one array give two separate cursors that both
 * start at the first element.
 */
public final class ArrayWrappers {
    public static final ByteIterator wrapBytes(byte[] array) {
        // A null array fails here, naming the parameter "array", rather than later inside the
        // iterator.
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayByteIterator
    }

    public static final CharIterator wrapChars(char[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayCharIterator
    }

    public static final ShortIterator wrapShorts(short[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayShortIterator
    }

    public static final IntIterator wrapInts(int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayIntIterator
    }

    public static final LongIterator wrapLongs(long[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayLongIterator
    }

    public static final FloatIterator wrapFloats(float[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayFloatIterator
    }

    public static final DoubleIterator wrapDoubles(double[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayDoubleIterator
    }

    /**
     * Booleans take the same path as the other types; an empty array of any type yields an
     * iterator whose hasNext is false at once.
     */
    public static final BooleanIterator wrapBooleans(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorsKt.iterator(array); // kotlin's private ArrayBooleanIterator
    }
}
