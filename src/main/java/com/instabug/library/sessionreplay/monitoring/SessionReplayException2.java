package com.instabug.library.sessionreplay.monitoring;

import o.isEdgeTouched;

public abstract class SessionReplayException2 extends Exception {
    private final String errorCode;

    /**
     * The error code is kept apart from the message and exposed through getErrorCode.
     */
    public SessionReplayException2(String code, String msg, Throwable cause) {
        isEdgeTouched.$values(code, "code");
        isEdgeTouched.$values(msg, "message");
        super(msg, cause);
        this.errorCode = code;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }
}
