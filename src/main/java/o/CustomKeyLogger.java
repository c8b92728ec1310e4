package o;

public final class CustomKeyLogger {
    private final CrashReporter crashlytics;

    public CustomKeyLogger(CrashReporter crashlytics) {
        this.crashlytics = crashlytics;
    }

    /**
     * Passes each key and value straight through to the crash reporter.
     */
    public final void log(String key, String value) {
        this.crashlytics.setCustomKey(key, value);
    }
}
