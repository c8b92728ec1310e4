package o;

import java.util.NoSuchElementException;

/**
 * Iterates a double array in order from index 0 and yields primitive doubles.
 */
final class DoubleArrayIterator extends kotlin.collections.DoubleIterator {
    private int index;
    private final double[] array;

    public DoubleArrayIterator(double[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public double nextDouble() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so that hasNext stays false and every further call throws
            // NoSuchElementException again.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
