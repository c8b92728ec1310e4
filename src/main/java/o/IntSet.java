/*
 * Read-only sequence of ints by index, plus a Builder that picks an empty, single-value or
 * array-backed form by count.
 */
package o;

import java.util.Arrays;

public interface IntSet {

    /**
     * Keeps the first value in a field and allocates the array only on the second add, so a
     * one-value set never allocates one.
     */
    class Builder {
        private int[] items;
        private int count;
        private int first;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        public Builder add(int i) {
            if (this.count == 0) {
                this.first = i;
                this.count = 1;
            } else {
                if (this.items == null) {
                    this.items = new int[4];
                } else if (this.count == this.items.length) {
                    this.items = Arrays.copyOf(this.items, newCapacity(this.items.length));
                }
                // On the second add the stored first value moves to items[0]. Adding 7 then 9
                // gives items [7, 9, 0, 0] with count 2.
                if (this.count == 1) {
                    this.items[0] = this.first;
                }
                int[] iArr = this.items;
                int i2 = this.count;
                this.count = i2 + 1;
                iArr[i2] = i;
            }
            return this;
        }

        /**
         * Grows capacity by half, so 4 becomes 6 and 6 becomes 9.
         */
        private static int newCapacity(int i) {
            return (i >> 1) + i;
        }

        public IntSet build() {
            switch (this.count) {
                case 0:
                    return EmptyIntSet.INSTANCE;
                case 1:
                    return new app.SingleIntSequence(this.first);
                default:
                    // A full array is passed on without copying. Otherwise only the first count
                    // slots are copied, so three values in a length-4 array become a length-3
                    // array.
                    if (this.items.length == this.count) {
                        return new IntArraySequence(this.items);
                    }
                    return new IntArraySequence(Arrays.copyOfRange(this.items, 0, this.count));
            }
        }
    }

    int get(int i);

    int size();
}
