/*
 * Singleton WallClock returning System.currentTimeMillis, epoch milliseconds that can jump when
 * the system time is changed.
 */
package o;

public class SystemWallClock implements WallClock {

    private static final SystemWallClock INSTANCE = new SystemWallClock();

    private SystemWallClock() {
    }

    public static SystemWallClock getInstance() {
        return INSTANCE;
    }

    @Override
    public long millis() {
        return System.currentTimeMillis();
    }
}
