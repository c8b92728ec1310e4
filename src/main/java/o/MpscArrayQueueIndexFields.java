package o;

import org.jctools.util.UnsafeAccess;

/**
 * Written for its caller o/ArrayRingQueue (a copy of JCTools' multi-producer,
 * single-consumer array queue; JCTools keeps the field-holder bases it extends package-private):
 * the circular array of the given capacity plus the three indexes the queue works with. The
 * producer index is claimed by compare-and-swap (many producers); the consumer index is read
 * plainly (lp) by its one consumer and published with an ordered store (so); the producer limit
 * is a cached bound, first the capacity, below which producers need not read the consumer index.
 */
abstract class MpscArrayQueueIndexFields<E> extends CircularArrayQueue<E> {
    private static final long P_INDEX_OFFSET = UnsafeAccess.fieldOffset(MpscArrayQueueIndexFields.class, "producerIndex");
    private static final long P_LIMIT_OFFSET = UnsafeAccess.fieldOffset(MpscArrayQueueIndexFields.class, "producerLimit");
    private static final long C_INDEX_OFFSET = UnsafeAccess.fieldOffset(MpscArrayQueueIndexFields.class, "consumerIndex");

    private volatile long producerIndex;
    private volatile long producerLimit;
    private volatile long consumerIndex;

    MpscArrayQueueIndexFields(int capacity) {
        super(capacity);
        this.producerLimit = this.mask + 1;
    }

    @Override
    public final long lvProducerIndex() {
        return this.producerIndex;
    }

    final boolean casProducerIndex(long expected, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, P_INDEX_OFFSET, expected, newValue);
    }

    final long lvProducerLimit() {
        return this.producerLimit;
    }

    final void soProducerLimit(long newValue) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_LIMIT_OFFSET, newValue);
    }

    @Override
    public final long lvConsumerIndex() {
        return this.consumerIndex;
    }

    final long lpConsumerIndex() {
        return UnsafeAccess.UNSAFE.getLong(this, C_INDEX_OFFSET);
    }

    final void soConsumerIndex(long newValue) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, C_INDEX_OFFSET, newValue);
    }
}
