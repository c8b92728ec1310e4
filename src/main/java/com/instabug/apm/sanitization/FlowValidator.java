package com.instabug.apm.sanitization;

/** Checks one value handed to an APM API; false means the call is dropped (callers log why). */
public interface FlowValidator {
    boolean isValid(Object item);
}
