package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

/** Settings of network-log sanitization: the keyword feature flag and the query keys kept on Instabug's own requests. */
public interface NetworkInterceptionConfiguration {
    void resetSanitizationKeywords();

    Set<String> getIBGSanitizationKeywords();

    void setIBGSanitizationKeywords(Set<String> keywords);

    void setKeywordSanitizationFeatureEnabled(boolean enabled);

    boolean isSanitizationEnabled();

    void resetSanitization();

    /** Instabug's own requests are sanitized whenever sanitization is on. */
    default boolean isInstabugRequestSanitizationEnabled() {
        return isSanitizationEnabled();
    }

    /** The query keys kept on Instabug's own requests. */
    default Set<String> getSanitizationSettings() {
        return getIBGSanitizationKeywords();
    }
}
