package com.instabug.apm.v3_session_data_readiness;

import java.util.Map;

/** Tells, per session id, whether a feature's data for that session is ready to be sent. */
public interface ReadinessListener {
    void processReadiness(Map readiness);

    boolean isReady();
}
