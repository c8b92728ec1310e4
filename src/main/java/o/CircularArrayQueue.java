/*
 * A fixed-size ring buffer base for queues. The constructor rounds the requested capacity up to a
 * power of two and keeps capacity minus one as `mask`. `size` and `isEmpty` hand this queue to
 * JCTools' `IndexedQueueSizeUtil`, which reads the producer and consumer indices supplied by
 * `QueueIndexBase`. `clear` drains by polling. `iterator` takes a snapshot of both indices and
 * walks the buffer slots between them without removing anything.
 */
package o;

import org.jctools.queues.IndexedQueueSizeUtil;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class CircularArrayQueue<E> extends QueueIndexBase<E> implements PassingQueue<E>, IndexedQueueSizeUtil.IndexedQueue {
    protected final long mask;
    protected final E[] buffer;

    CircularArrayQueue(int i) {
        // For example, a request for 10 becomes 16 slots with a mask of 15 (binary 1111), so every
        // index can be reduced to a slot from 0 to 15.
        int roundToPowerOfTwo = PowerOfTwoMath.roundToPowerOfTwo(i);
        this.mask = roundToPowerOfTwo - 1;
        this.buffer = RefArrayAccess.allocateRefArray(roundToPowerOfTwo);
    }

    @Override
    public int size() {
        return IndexedQueueSizeUtil.size(this);
    }

    @Override
    public boolean isEmpty() {
        return IndexedQueueSizeUtil.isEmpty(this);
    }

    @Override
    public String toString() {
        return getClass().getName();
    }

    @Override
    public void clear() {
        // Relies on `poll` returning null once the queue is empty; each element that is drained is
        // simply dropped.
        while (poll() != null) {
        }
    }

    @Override
    public Iterator<E> iterator() {
        // The consumer index is read before the producer index, and both are fixed for the
        // iterator's life, so elements offered afterwards are never visited.
        long consumerIndex = lvConsumerIndex();
        long producerIndex = lvProducerIndex();
        return new BoundedIterator<>(consumerIndex, producerIndex, this.mask, this.buffer);
    }

    // iterates over the slots between the consumer and producer index, skipping empty ones
    static class BoundedIterator<E> implements Iterator<E> {
        private final E[] buffer;
        private final long mask;
        private long nextIndex;
        private E nextElement;
        private final long pIndex;

        BoundedIterator(long nextIndex, long pIndex, long mask, E[] buffer) {
            this.nextIndex = nextIndex;
            this.pIndex = pIndex;
            this.mask = mask;
            this.buffer = buffer;
            // The first element is fetched up front, so `hasNext` only has to check for a non-null
            // cached element.
            this.nextElement = getNext();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public boolean hasNext() {
            return this.nextElement != null;
        }

        @Override
        public E next() {
            E element = this.nextElement;
            if (element != null) {
                this.nextElement = getNext();
                return element;
            }
            throw new NoSuchElementException();
        }

        /**
         * Advances `nextIndex` past null slots until it reaches `pIndex`. For example, with
         * `nextIndex` 5, `pIndex` 8, slot 5 null and slot 6 holding x, it returns x and leaves
         * `nextIndex` at 7.
         */
        private E getNext() {
            Object element;
            do {
                long index = this.nextIndex;
                if (index >= this.pIndex) {
                    return null;
                }
                this.nextIndex = 1 + index;
                long offset = RefArrayAccess.calcCircularRefElementOffset(index, this.mask);
                element = RefArrayAccess.lvRefElement(this.buffer, offset);
            } while (element == null);
            return (E) element;
        }
    }
}
