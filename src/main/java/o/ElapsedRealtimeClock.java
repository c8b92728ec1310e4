/*
 * Singleton Clock returning SystemClock.elapsedRealtime, milliseconds since boot including deep
 * sleep, so it keeps advancing while the device sleeps.
 */
package o;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    private static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock();

    private ElapsedRealtimeClock() {}

    public static ElapsedRealtimeClock getInstance() {
        return INSTANCE;
    }

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
