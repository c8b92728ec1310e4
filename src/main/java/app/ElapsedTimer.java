/*
 * Measures elapsed milliseconds on the boot clock, which keeps counting during deep sleep.
 */
package app;

import android.os.SystemClock;

public final class ElapsedTimer {
  /**
   * Multiplier 1e-6: 2,500,000 ns becomes 2.5 ms.
   */
  private static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);

  public static long nanoTime() {
    return SystemClock.elapsedRealtimeNanos();
  }

  public static double elapsedMillis(long startNanos) {
    return (nanoTime() - startNanos) * NANOS_TO_MILLIS;
  }
}
