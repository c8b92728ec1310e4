package com.instabug.apm.v3_session_data_readiness;

/** Where features register the readiness checks of their session data. */
public interface ApmSessionLazyDataProvider {
    void register(ReadinessListener listener);

    void unregister(ReadinessListener listener);
}
