/*
 * Walks a boolean array front to back as a Kotlin BooleanIterator, with index as its only mutable
 * state.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

final class BooleanArrayIterator extends kotlin.collections.BooleanIterator {
    private final boolean[] array;
    private int index;

    public BooleanArrayIterator(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public boolean nextBoolean() {
        try {
            boolean[] zArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return zArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The failed read has already advanced index, so it is stepped back to leave the
            // iterator at the array end before NoSuchElementException replaces the array error.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
