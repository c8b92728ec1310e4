package core;

import android.util.Log;

/** Screen logs, tagged with the screen they come from. */
public class Logger {
    private final String tag;

    public Logger(Object owner) {
        this.tag = owner.getClass().getSimpleName();
    }

    public static void log(String message) {
        Log.d("D11", message);
    }

    /** A warning with no message of its own: the wake lock manager's "no PowerManager" case. */
    public static void warn() {
        Log.w("D11", "WakeLock not acquired: no PowerManager");
    }

    public void logError(String message) {
        Log.e(tag, message);
    }
}
