package o;

import org.jctools.util.UnsafeRefArrayAccess;

/**
 * Written for its callers o/CircularArrayQueue and o/ArrayRingQueue (copies of
 * JCTools queues written against a later JCTools than the one served, 2.1.2): reference-array
 * access by raw offset. The offset of a circular index is that of slot (index & mask); lv is a
 * volatile read, so a store (ordered write) by another thread is seen.
 */
final class RefArrayAccess {
    private RefArrayAccess() {
    }

    @SuppressWarnings("unchecked")
    static <E> E[] allocateRefArray(int capacity) {
        return (E[]) new Object[capacity];
    }

    static long calcCircularRefElementOffset(long index, long mask) {
        return UnsafeRefArrayAccess.calcElementOffset(index & mask);
    }

    static <E> E lvRefElement(E[] buffer, long offset) {
        return UnsafeRefArrayAccess.lvElement(buffer, offset);
    }

    static <E> void soRefElement(E[] buffer, long offset, E e) {
        UnsafeRefArrayAccess.soElement(buffer, offset, e);
    }
}
