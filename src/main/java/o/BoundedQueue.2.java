/*
 * A bounded queue built on a circular atomic reference array whose capacity is mask + 1. offer may
 * run on several threads at once, because each producer claims a slot by compare-and-set on the
 * producer index and only then stores its element there. poll and peek read the slot at the
 * consumer index. poll also clears that slot and advances the consumer index. A cached producer
 * limit lets offer skip reading the consumer index until the limit is reached.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class BoundedQueue<E> extends AtomicArrayQueueBase<E>
{
    public BoundedQueue(int initialCapacity)
    {
        super(initialCapacity);
    }

    @Override
    public boolean offer(final E e)
    {
        if (e == null) {
            throw new NullPointerException();
        }
        final int mask = this.mask;
        // producerLimit is the first index a producer may not claim. For example, with mask 7 (8
        // slots) and the consumer at 3, the limit is 11, so indices 3 to 10 are free to fill.
        long producerLimit = this.lvProducerLimit();
        long pIndex;
        // claim a slot; gives up when the producer has caught up with the consumer
        do {
            pIndex = this.lvProducerIndex();
            if (pIndex >= producerLimit) {
                final long cIndex = this.lvConsumerIndex();
                producerLimit = cIndex + mask + 1;
                if (pIndex >= producerLimit) {
                    // Even after the refresh the producer is a full capacity ahead of the
                    // consumer, so the queue is full and nothing is stored.
                    return false;
                }
                this.soProducerLimit(producerLimit);
            }
        } while (!this.casProducerIndex(pIndex, pIndex + 1L));
        // Winning the CAS gives this thread sole ownership of the slot. The element is stored only
        // after the index has moved, so readers can briefly see the index ahead of the element.
        final int offset = AtomicArrayAccess.calcCircularRefElementOffset(pIndex, mask);
        AtomicArrayAccess.soRefElement(this.buffer, offset, e);
        return true;
    }

    @Override
    public E poll()
    {
        final long cIndex = this.lpConsumerIndex();
        final int offset = AtomicArrayAccess.calcCircularRefElementOffset(cIndex, mask);
        final AtomicReferenceArray<E> buffer = this.buffer;
        Object e = AtomicArrayAccess.lvRefElement(buffer, offset);
        // A null slot means either an empty queue or a producer that has claimed this index but
        // has not stored its element yet. Only the second case spins until the element appears.
        if (e == null) {
            if (cIndex == this.lvProducerIndex()) {
                return null;
            }
            do {
                e = AtomicArrayAccess.lvRefElement(buffer, offset);
            } while (e == null);
        }
        // The slot is cleared before the index advances, so the null test above still holds when
        // this slot comes round again.
        AtomicArrayAccess.soRefElement(buffer, offset, null);
        this.soConsumerIndex(cIndex + 1);
        return (E)e;
    }

    @Override
    public E peek()
    {
        final AtomicReferenceArray<E> buffer = this.buffer;
        final long cIndex = lpConsumerIndex();
        final int offset = AtomicArrayAccess.calcCircularRefElementOffset(cIndex, mask);
        Object e = AtomicArrayAccess.lvRefElement(buffer, offset);
        if (e == null) {
            if (cIndex == this.lvProducerIndex()) {
                return null;
            }
            // This is the same wait as in poll, but peek leaves both the slot and the consumer
            // index unchanged.
            do {
                e = AtomicArrayAccess.lvRefElement(buffer, offset);
            } while (e == null);
        }
        return (E)e;
    }


}
