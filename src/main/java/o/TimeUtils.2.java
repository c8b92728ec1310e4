package o;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {
    /**
     * The nanoTime origin is arbitrary, so only differences are meaningful. Values are truncated
     * to whole milliseconds, so 1,999,999 ns gives 1.0.
     */
    public static double nowMillis() {
        final long nanoTime = System.nanoTime();
        return (double)TimeUnit.NANOSECONDS.toMillis(nanoTime);
    }
}
