/*
 * Wraps an int array as an IntSet, with equality, hashing and printing done by java.util.Arrays.
 * The array is kept as passed, so later changes to it show through.
 */
package o;

import java.util.Arrays;

class IntArraySequence implements IntSet {

    private final int[] data;

    IntArraySequence(int... data) {
        this.data = data;
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public int get(int index) {
        return data[app.Preconditions.checkElementIndex(index, data.length)];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntSet)) return false;

        // Two instances of this class compare their arrays directly; any other IntSet is compared
        // by size, then index by index in order.
        if (other instanceof IntArraySequence) {
            return Arrays.equals(data, ((IntArraySequence) other).data);
        }

        IntSet otherSeq = (IntSet) other;
        if (data.length != otherSeq.size()) return false;

        for (int i = 0; i < data.length; i++) {
            if (data[i] != otherSeq.get(i)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return Arrays.toString(data);
    }

}
