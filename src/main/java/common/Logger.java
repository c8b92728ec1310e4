package common;

import android.util.Log;

/** The video player's logger: writes to the Android log under the caller's tag. */
public class Logger {

    /** Writes a formatted message under the "D11" tag. */
    public static void log(String format, Object... args) {
        Log.i("D11", String.format(format, args));
    }

    public void log(int level, String tag, String message) {
        Log.println(level, tag, String.valueOf(message));
    }

    public void log(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public void println(int level, String tag, String message) {
        log(level, tag, message);
    }

    /** Records that a background task of the player failed. */
    public void reportError() {
        log(Log.ERROR, "PlayerSdk", "background task failed");
    }
}
