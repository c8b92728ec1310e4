/*
 * Immutable setting for batching: an on/off flag, an interval in milliseconds and a maximum batch
 * size. Constructors either take all three values, switch batching on with the given size and
 * interval, or fill defaults through a bitmask. equals, hashCode and toString cover all three
 * fields.
 */
package o;

import java.util.concurrent.TimeUnit;

public final class BatchConfig {
   private final boolean batchingEnabled;
   private final long batchIntervalMs;
   private final int maxBatchSize;

   public final boolean isBatchingEnabled() {
      return this.batchingEnabled;
   }

   public final int getMaxBatchSize() {
      return this.maxBatchSize;
   }

   public BatchConfig(boolean batchingEnabled, long batchIntervalMs, int maxBatchSize) {
      this.batchingEnabled = batchingEnabled;
      this.batchIntervalMs = batchIntervalMs;
      this.maxBatchSize = maxBatchSize;
   }

   // Each set bit of defaultsMask replaces the matching argument with its default value.
   public BatchConfig(boolean batchingEnabled, long batchIntervalMs, int maxBatchSize, int defaultsMask) {
      // Bit 1 selects false, bit 2 selects 10 ms and bit 4 selects size 10. For example, mask 4
      // keeps the given flag and interval but forces the size to 10.
      this((defaultsMask & 1) != 0 ? false : batchingEnabled,
            (defaultsMask & 2) != 0 ? TimeUnit.MILLISECONDS.toMillis(10L) : batchIntervalMs,
            (defaultsMask & 4) != 0 ? 10 : maxBatchSize);
   }

   /** Batching on, with the given batch size and interval. */
   public BatchConfig(int maxBatchSize, long batchIntervalMs) {
      // The argument order is reversed compared with the primary constructor: size first, then
      // interval.
      this(true, batchIntervalMs, maxBatchSize);
   }

   public BatchConfig() {
      // Mask 7 sets all three bits, so the passed values are ignored and the result is disabled,
      // 10 ms, size 10.
      this(false, 0L, 0, 7);
   }

   @Override
   public boolean equals(Object other) {
      // The same reference skips all field checks and returns true.
      if (this != other) {
         if (!(other instanceof BatchConfig)) {
            return false;
         }

         BatchConfig that = (BatchConfig)other;
         if (this.batchingEnabled != that.batchingEnabled) {
            return false;
         }

         if (this.batchIntervalMs != that.batchIntervalMs) {
            return false;
         }

         if (this.maxBatchSize != that.maxBatchSize) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int enabledHash = this.batchingEnabled ? 1 : 0;
      // For enabled, 10 ms and size 10: (1*31 + 10) * 31 + 10 = 1281.
      return (enabledHash * 31 + Long.hashCode(this.batchIntervalMs)) * 31 + this.maxBatchSize;
   }

   @Override
   public String toString() {
      return "BatchConfig(batchingEnabled=" + this.batchingEnabled + ", batchIntervalMs=" + this.batchIntervalMs + ", maxBatchSize=" + this.maxBatchSize + ')';
   }
}
