package o;

abstract class BoundedQueue<E> extends BaseQueue<E> {
  protected final long maxQueueCapacity;

  BoundedQueue(int initialCapacity, int maxCapacity) {
    super(initialCapacity);
    RangeChecks.checkGreaterThanOrEqual(maxCapacity, 4, "maxCapacity");
    RangeChecks.checkLessThan(MathUtil.roundToPowerOfTwo(initialCapacity), MathUtil.roundToPowerOfTwo(maxCapacity), "initialCapacity");
    // Doubles the power-of-two capacity. The long cast comes before the shift, so it cannot
    // overflow int.
    this.maxQueueCapacity = (long) MathUtil.roundToPowerOfTwo(maxCapacity) << 1;
  }
}
