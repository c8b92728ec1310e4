/*
 * Iterates a long array from index 0 upward as a Kotlin LongIterator, and hasNext compares the
 * cursor with the array length.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

final class LongArrayIterator extends kotlin.collections.LongIterator {
    private int index;
    private final long[] array;

    public LongArrayIterator(long[] values) {
        Intrinsics.checkNotNullParameter(values, "array");
        this.array = values;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public long nextLong() {
        try {
            long[] values = this.array;
            int i = this.index;
            // The cursor advances before the read; if the read runs past the end, the catch undoes
            // that step and rethrows as NoSuchElementException.
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
