package com.instabug.apm.logger.internal;

/** APM's log levels as the flow messages use them. */
public interface ApmLogger {
    void logDebug(String message);

    void logWarning(String message);

    void logError(String message);
}
