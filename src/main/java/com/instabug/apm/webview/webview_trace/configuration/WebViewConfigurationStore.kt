package com.instabug.apm.webview.webview_trace.configuration

/** The WebView traces settings: server flag and limits, kept in the APM preferences. */
interface WebViewConfigurationStore {
    fun setPartialViewPercentage(value: Float)
    fun setRequestLimit(value: Int)
    fun setFeatureEnabled(enabled: Boolean)
    fun setStoreLimit(value: Int)
    fun setSessionEnabled(isEnabled: Boolean)
    fun setMaxCallbackThreshold(threshold: Int)
    fun setPartialViewEnabled(isEnabled: Boolean)
    fun isTraceEnabled(): Boolean
    fun getEffectiveRequestLimit(): Int
    fun getEffectiveStoreLimit(): Int
    fun getPartialViewPercentage(): Float
    fun getMaxCallbackThreshold(): Int
    fun isPartialViewEnabled(): Boolean
    fun isFeatureEnabled(): Boolean
    fun reset()
}
