package com.instabug.apm.configuration;

/** The APM feature flags (from the features response and the app's settings) that the APM parts read. */
public interface ApmConfigurationProvider {
    boolean isApmEnabled();

    boolean isApmNetworkInterceptionEnabled();

    boolean isNetworkLogListenerEnabled();

    boolean isExternalNetworkTraceEnabled();

    boolean isWebViewEnabled();

    boolean isAppFlowFeatureEnabled();
}
