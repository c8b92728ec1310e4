package core;

import android.util.Log;

/** Debug-level logs. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("D11Debug", message);
    }
}
