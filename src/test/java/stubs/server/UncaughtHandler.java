package stubs.server;

/**
 * Android's runtime always has a default uncaught-exception handler (the app's in-house event tracker
 * chains to it); a plain JVM has none.
 */
public final class UncaughtHandler {
    private UncaughtHandler() {
    }

    /** Gives the process one that prints, unless it has one. */
    public static void install() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        }
    }
}
