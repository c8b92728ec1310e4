/*
 * Bounded queue over a circular array that many producers can offer to at once. Producers claim a
 * slot by compare-and-set on the producer index and only then store the element. The cached
 * producer limit saves reading the consumer index on most offers and is refreshed only when the
 * producer index reaches it. Poll and peek read the slot at the consumer index and treat null as
 * empty or as not yet stored. Poll clears the slot before advancing the consumer index, so a
 * producer whose limit is raised by that advance finds the slot free.
 */
package o;


public class ArrayRingQueue<E> extends MpscArrayQueueIndexFields<E> {
    public ArrayRingQueue(int i) {
        super(i);
    }

    @Override
    public boolean offer(E e) {
        // Read once; the mask both maps an index to a slot and sets the capacity at mask + 1
        // slots.
        long mask = this.mask;
        // The cached limit may lag behind the consumer, so it is only trusted while the producer
        // index stays below it.
        long lvProducerLimit = lvProducerLimit();
        while (true) {
            long lvProducerIndex = lvProducerIndex();
            if (lvProducerIndex >= lvProducerLimit) {
                // Refresh the cached limit from the consumer side before reporting the queue as full.
                lvProducerLimit = lvConsumerIndex() + mask + 1;
                // Still full after the refresh: for example, consumer index 10 and mask 7 give
                // limit 18, so producer index 18 is rejected.
                if (lvProducerIndex >= lvProducerLimit) {
                    return false;
                }
                // Publishes the refreshed limit so other producers skip reading the consumer index
                // until they reach it.
                soProducerLimit(lvProducerLimit);
            }
            // A failed compare-and-set means another producer took this index; the loop re-reads
            // it and tries again.
            if (casProducerIndex(lvProducerIndex, 1 + lvProducerIndex)) {
                // Between the claim and this store, consumers see the index advanced but the slot
                // still null.
                RefArrayAccess.soRefElement(this.buffer, RefArrayAccess.calcCircularRefElementOffset(lvProducerIndex, mask), e);
                return true;
            }
        }
    }

    @Override
    public E poll() {
        // A plain read with no compare-and-set, so two threads polling at once would take the same
        // slot; poll relies on a single consuming thread.
        long lpConsumerIndex = lpConsumerIndex();
        long calcCircularRefElementOffset = RefArrayAccess.calcCircularRefElementOffset(lpConsumerIndex, (long) this.mask);
        Object[] objArr = this.buffer;
        E e = (E) RefArrayAccess.lvRefElement(objArr, calcCircularRefElementOffset);
        if (e != null) {
            RefArrayAccess.soRefElement(objArr, calcCircularRefElementOffset, null);
            soConsumerIndex(lpConsumerIndex + 1);
        } else if (lpConsumerIndex != lvProducerIndex()) {
            // A producer has claimed the slot but not yet stored its element; wait for it.
            do {
                e = (E) RefArrayAccess.lvRefElement(objArr, calcCircularRefElementOffset);
            } while (e == null);
            RefArrayAccess.soRefElement(objArr, calcCircularRefElementOffset, null);
            soConsumerIndex(lpConsumerIndex + 1);
        }
        // Null only when the consumer index equalled the producer index, meaning the queue was
        // empty.
        return e;
    }

    @Override
    public E peek() {
        // Same lookup as poll, but nothing is cleared and the consumer index is not advanced.
        E[] eArr = this.buffer;
        long lpConsumerIndex = lpConsumerIndex();
        long calcCircularRefElementOffset = RefArrayAccess.calcCircularRefElementOffset(lpConsumerIndex, (long) this.mask);
        E e = (E) RefArrayAccess.lvRefElement(eArr, calcCircularRefElementOffset);
        if (e != null) {
            return e;
        }
        if (lpConsumerIndex == lvProducerIndex()) {
            return null;
        }
        // The index is claimed but the element is not yet stored, so this spins until the producer
        // writes it.
        do {
            e = (E) RefArrayAccess.lvRefElement(eArr, calcCircularRefElementOffset);
        } while (e == null);
        return e;
    }
}
