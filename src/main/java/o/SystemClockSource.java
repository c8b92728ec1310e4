/*
 * Supplies ElapsedClock readings from SystemClock.elapsedRealtime, which counts milliseconds since
 * boot, including sleep.
 */
package o;

import android.os.SystemClock;

public class SystemClockSource implements ElapsedClock {
   @Override
   public long elapsedRealtime() {
      return SystemClock.elapsedRealtime();
   }
}
