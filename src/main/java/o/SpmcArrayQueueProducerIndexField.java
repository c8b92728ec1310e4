package o;

import org.jctools.util.UnsafeAccess;

abstract class SpmcArrayQueueProducerIndexField<E> extends instantiate<E> {
  protected long producerIndex;


  /**
   * The offset is resolved once so every Unsafe access targets producerIndex directly.
   */
  private static final long P_INDEX_OFFSET =
      UnsafeAccess.fieldOffset(SpmcArrayQueueProducerIndexField.class, "producerIndex");


  // Ordered (lazy) store of the producer index.
  final void soProducerIndex(final long newValue) {
    // Writes made before this store become visible no later than the new index, without the cost
    // of a full volatile write.
    UnsafeAccess.UNSAFE.putOrderedLong(this, P_INDEX_OFFSET, newValue);
  }

  // Volatile read of the producer index.
  @Override public final long lvProducerIndex() {
    return UnsafeAccess.UNSAFE.getLongVolatile(this, P_INDEX_OFFSET);
  }

}
