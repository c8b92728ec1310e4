package common;

import android.util.Log;

/** Where non-fatal failures are reported (the crash reporter of the analytics pipeline). */
public interface CrashReporter {
    void logException(Throwable throwable);

    /** A handled problem worth a note in the crash reports. */
    static void log(String message) {
        Log.w("CrashReporter", message);
    }

    static void logException(String message, Throwable throwable) {
        Log.e("CrashReporter", message, throwable);
    }

    /** A handled failure, reported without a message of its own (common/ExperimentChangeNotifier). */
    static void report(Throwable throwable) {
        logException(String.valueOf(throwable.getMessage()), throwable);
    }
}
