/*
 * Records string key-value pairs as custom keys on the Crashlytics instance given at construction.
 */
package o;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CustomKeyLogger {
    private final FirebaseCrashlytics crashlytics;

    public CustomKeyLogger(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public final void log(String key, String value) {
        this.crashlytics.setCustomKey(key, value);
    }
}
