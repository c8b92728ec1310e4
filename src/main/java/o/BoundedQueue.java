/*
 * Base for a bounded JCTools multi-producer single-consumer linked-array queue that checks its
 * capacity bounds once, at construction.
 */
package o;

import org.jctools.queues.BaseMpscLinkedArrayQueue;
import org.jctools.util.Pow2;
import org.jctools.util.RangeUtil;

abstract class BoundedQueue<E> extends BaseMpscLinkedArrayQueue<E> {
  protected final long maxQueueCapacity;

  BoundedQueue(int initialCapacity, int maxCapacity) {
    super(initialCapacity);
    RangeUtil.checkGreaterThanOrEqual(maxCapacity, 4, "maxCapacity");
    RangeUtil.checkLessThan(Pow2.roundToPowerOfTwo(initialCapacity), Pow2.roundToPowerOfTwo(maxCapacity), "initialCapacity");
    // maxCapacity 100 rounds to 128 and is stored as 256.
    this.maxQueueCapacity = (long) Pow2.roundToPowerOfTwo(maxCapacity) << 1;
  }
}
