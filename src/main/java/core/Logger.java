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

    public void logError(String message) {
        Log.e(tag, message);
    }
}
