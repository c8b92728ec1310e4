package com.instabug.apm.logger.internal;

import com.instabug.library.util.InstabugSDKLogger;

/** APM's logger: writes to the SDK log under the APM tag. */
public class InternalLogger implements ApmLogger {
    static final String TAG = "IBG-APM";

    @Override
    public void logDebug(String message) {
        InstabugSDKLogger.d(TAG, message);
    }

    @Override
    public void logWarning(String message) {
        InstabugSDKLogger.w(TAG, message);
    }

    @Override
    public void logError(String message) {
        InstabugSDKLogger.e(TAG, message);
    }

    /** Logs an error the app developer must see. */
    public void logError(String message, Throwable throwable) {
        InstabugSDKLogger.e(TAG, message, throwable);
    }

    public void e(String message) {
        logError(message);
    }
}
