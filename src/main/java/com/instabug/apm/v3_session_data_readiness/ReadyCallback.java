package com.instabug.apm.v3_session_data_readiness;

/** Run once a feature's session data has become ready. */
public interface ReadyCallback {
    void invoke();
}
