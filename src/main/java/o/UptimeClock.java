/*
 * Singleton Clock returning SystemClock.uptimeMillis, milliseconds since boot that stop advancing
 * during deep sleep.
 */
package o;

import android.os.SystemClock;

public class UptimeClock implements Clock {
    private static final UptimeClock INSTANCE = new UptimeClock();

    private UptimeClock() {}

    public static UptimeClock getInstance() {
        return INSTANCE;
    }

    @Override
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
