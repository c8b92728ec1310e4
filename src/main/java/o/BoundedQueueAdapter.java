/*
 * Abstract bounded queue that only passes its capacity to BoundedQueueBase.
 */
package o;

abstract class BoundedQueueAdapter<E> extends BoundedQueueBase<E> {
    BoundedQueueAdapter(int capacity) {
        super(capacity);
    }
}
