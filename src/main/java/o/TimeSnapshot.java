/*
 * Captures three millisecond clock readings together: wall clock, elapsed realtime and uptime;
 * of() builds one from given values.
 */
package o;

import android.os.SystemClock;

public abstract class TimeSnapshot {
  public abstract long wallClockMillis();

  public abstract long elapsedRealtimeMillis();

  public abstract long uptimeMillis();

  public static TimeSnapshot of(long wallClockMillis, long elapsedRealtimeMillis, long uptimeMillis) {
    return new TimeSnapshotImpl(wallClockMillis, elapsedRealtimeMillis, uptimeMillis);
  }

  public static TimeSnapshot now() {
    // The three clocks are read one after another, not atomically.
    return TimeSnapshot.of(
        System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
  }
}
