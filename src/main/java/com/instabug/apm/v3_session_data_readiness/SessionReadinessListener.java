package com.instabug.apm.v3_session_data_readiness;

/** Asked before a v3 session's data is read: pending work must be done first. */
public interface SessionReadinessListener {
    void flushPendingTasks();
}
