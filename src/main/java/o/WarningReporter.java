package o;

import android.util.Log;

/** Reports an unexpected state that does not stop the app. */
public final class WarningReporter {
    private WarningReporter() {
    }

    public static void report(String message) {
        Log.w("D11Warning", message);
    }
}
