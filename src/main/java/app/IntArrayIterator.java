/*
 * Walks an int array in order without boxing, keeping the index of the next element.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

final class IntArrayIterator extends kotlin.collections.IntIterator
{
    private final int[] array;
    private int index;
    
    public IntArrayIterator(final int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }
    
    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
    
    @Override
    public int nextInt() {
        try {
            return this.array[this.index++];
        }
        catch (final ArrayIndexOutOfBoundsException ex) {
            // The index++ had already run before the access failed, so the index is restored to
            // keep hasNext false; the error is turned into the NoSuchElementException that the
            // iterator contract expects.
            --this.index;
            throw new NoSuchElementException(ex.getMessage());
        }
    }
}
