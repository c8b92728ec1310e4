/*
 * Stores ints in a growable circular array used as a FIFO queue. addLast appends at tail,
 * removeFirst takes from head, and indices wrap by masking with capacity minus one. The capacity
 * starts at 16 and doubles, so it stays a power of two, which the mask requires.
 */
package o;

import java.util.NoSuchElementException;

final class IntDeque {
    private int head;
    private int[] elements;
    private int mask;
    private int size;
    private int tail;

    public IntDeque() {
        this.head = 0;
        // Set to -1 so that the first addLast computes (-1 + 1) & 15 = 0.
        this.tail = -1;
        this.size = 0;
        this.elements = new int[16];
        this.mask = 15;
    }

    public void addLast(int i) {
        int[] current = this.elements;
        int length = current.length;
        int currentSize = this.size;
        // Grows only when full, so the write below never overwrites a live element.
        if (length == currentSize) {
            grow();
        }
        int index = (this.tail + 1) & this.mask;
        this.tail = index;
        this.elements[index] = i;
        this.size = currentSize + 1;
    }

    public int removeFirst() {
        int count = this.size;
        if (count != 0) {
            int[] current = this.elements;
            int first = this.head;
            int value = current[first];
            this.head = (first + 1) & this.mask;
            this.size = count - 1;
            return value;
        }
        // Reached only when the deque is empty.
        throw new NoSuchElementException();
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public void clear() {
        // Resets the indices only; old values stay in the array until later adds overwrite them.
        this.head = 0;
        this.tail = -1;
        this.size = 0;
    }

    private void grow() {
        int[] oldElements = this.elements;
        // Doubling past 2^30 overflows to a negative length, which the exception below rejects.
        int length = oldElements.length << 1;
        if (length >= 0) {
            int[] newElements = new int[length];
            // copy head..end first, then the wrapped part 0..head
            int headPartLength = oldElements.length - this.head;
            System.arraycopy(oldElements, this.head, newElements, 0, headPartLength);
            System.arraycopy(oldElements, 0, newElements, headPartLength, this.head);
            this.head = 0;
            // grow runs only when the deque is full, so size equals the old length. For example,
            // 16 elements with head 5 copy 11 values and then 5, leaving head 0 and tail 15.
            this.tail = this.size - 1;
            this.elements = newElements;
            this.mask = newElements.length - 1;
            return;
        }
        throw new IllegalStateException();
    }
}
