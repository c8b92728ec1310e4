package o;

import android.util.Log;

/** Logs what the preferences do (migration progress and failures). */
public class PrefsLogger {
    private static final String TAG = "D11Storage";
    private final BasePreferences preferences;

    public PrefsLogger(BasePreferences preferences) {
        this.preferences = preferences;
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
