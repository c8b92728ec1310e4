package com.instabug.apm.v3_session_data_readiness;

/**
 * One session's answer in a readiness request: ready unless a feature reports that its data
 * for the session is still pending (FlowReadinessHandler calls notifyReady for each session that
 * still has unready app flows).
 */
public final class ReadinessItem {
    private boolean ready = true;

    public boolean isReady() {
        return ready;
    }

    public void notifyReady() {
        ready = false;
    }
}
