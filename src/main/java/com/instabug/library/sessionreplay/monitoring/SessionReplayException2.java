/*
 * Abstract base for checked exceptions that carry an error code string alongside the message and
 * optional cause; code and message must be non-null, while cause may be null.
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;

public abstract class SessionReplayException2 extends Exception {
    private final String errorCode;

    public SessionReplayException2(String code, String msg, Throwable cause) {
        super(msg, cause);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "message");
        this.errorCode = code;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }
}
