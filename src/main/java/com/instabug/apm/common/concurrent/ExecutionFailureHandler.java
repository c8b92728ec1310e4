package com.instabug.apm.common.concurrent;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.util.InstabugSDKLogger;

/** Failures of work run on APM executors: logged and reported as SDK non-fatals, never rethrown. */
public final class ExecutionFailureHandler {
    private ExecutionFailureHandler() {
    }

    public static void handle(Throwable throwable) {
        String message = "APM executor task failed: " + throwable;
        InstabugSDKLogger.e("IBG-APM", message, throwable);
        IBGDiagnostics.reportNonFatal(throwable, message);
    }
}
