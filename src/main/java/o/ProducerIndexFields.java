package o;

import org.jctools.util.UnsafeAccess;

/**
 * Keeps the producer index in its own field holder, accessed by raw offset.
 */
abstract class ProducerIndexFields<E> extends QueueFieldsBase<E> {
    // offset of producerIndex, used for ordered writes and compare-and-swap
    private static final long P_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerIndexFields.class, "producerIndex");
    private volatile long producerIndex;

    @Override
    public final long lvProducerIndex() {
        // A volatile read, so the caller sees the latest published index.
        return this.producerIndex;
    }

    // ordered (lazy) store of the producer index
    final void soProducerIndex(long value) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_INDEX_OFFSET, value);
    }

    /**
     * Atomic: updates only if the index still equals expected, and returns whether it did.
     */
    final boolean casProducerIndex(long expected, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, P_INDEX_OFFSET, expected, newValue);
    }
}
