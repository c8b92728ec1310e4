package internal;

import android.util.Log;

import o.SdkConfig;

/** Plotline's trace log: names the calling method when the SDK's log level is DEBUG. */
public final class SdkLog {
    private SdkLog() {}

    public static void trace() {
        if ("DEBUG".equals(SdkConfig.getInstance().getLogLevel())) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            Log.d("Plotline", caller.getClassName() + "." + caller.getMethodName());
        }
    }

    /** The error-level twin of trace: names the calling method that caught a failure. */
    public static void traceError() {
        if ("DEBUG".equals(SdkConfig.getInstance().getLogLevel())) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            Log.e("Plotline", caller.getClassName() + "." + caller.getMethodName());
        }
    }
}
