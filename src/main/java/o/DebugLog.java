package o;

import android.util.Log;

/** Plotline's debug trace, written when its log level is DEBUG. */
public final class DebugLog {
    private DebugLog() {}

    public static void log() {
        if ("DEBUG".equals(SdkConfig.getInstance().getLogLevel())) {
            Log.d("Plotline", "widget data stored");
        }
    }
}
