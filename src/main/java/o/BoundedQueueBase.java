package o;

/**
 * Written for o/BoundedQueueAdapter, which extends it and hands its constructor
 * a capacity. No file calls a member of it, so it only stores that capacity.
 */
abstract class BoundedQueueBase<E> {
    final int capacity;

    BoundedQueueBase(int capacity) {
        this.capacity = capacity;
    }
}
