package common;

/** Where non-fatal failures are reported (the crash reporter of the analytics pipeline). */
public interface CrashReporter {
    void logException(Throwable throwable);
}
