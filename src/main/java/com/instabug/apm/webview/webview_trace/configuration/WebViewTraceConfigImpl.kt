/*
 * Stores the WebView trace settings in their own preference entries: the feature flag, the request
 * and store limits, the callback threshold, and the partial-view flag and percentage. It also
 * holds a session flag only in memory, which starts as true. Setters write values straight through
 * the delegated properties without checking them. The two limits are passed through limitApplier
 * only when read through the getEffective methods. isTraceEnabled needs APM on, WebView on, the
 * stored feature flag and the session flag all true. reset clears the stored entries but leaves
 * the session flag as it is.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

/**
 * Handles WebView trace configuration values
 */
internal class WebViewTraceConfigImpl(
    private val apmConfig: ApmConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
) : WebViewConfigurationStore {

    /**
     * The default of false keeps tracing off until setFeatureEnabled(true) is stored.
     */
    private val featureEnabledPreference: PreferencesProperty<Boolean> = preferencePropertyFactory.create(KEY_FEATURE_ENABLED, false)
    /**
     * The defaults of 200 and 1000 are stored raw, and constraints are applied only when the
     * limits are read.
     */
    private val requestLimitPreference: PreferencesProperty<Int> = preferencePropertyFactory.create(KEY_REQUEST_LIMIT, DEFAULT_REQUEST_LIMIT)
    private val storeLimitPreference: PreferencesProperty<Int> = preferencePropertyFactory.create(KEY_STORE_LIMIT, DEFAULT_STORE_LIMIT)
    private val maxCallbackPreference: PreferencesProperty<Int> =
        preferencePropertyFactory.create(KEY_MAX_CALLBACK_THRESHOLD, DEFAULT_MAX_CALLBACK_THRESHOLD_MS)
    private val partialViewEnabledPreference: PreferencesProperty<Boolean> = preferencePropertyFactory.create(KEY_PARTIAL_VIEW_ENABLED, false)
    private val partialViewPercentagePreference: PreferencesProperty<Float> =
        preferencePropertyFactory.create(KEY_PARTIAL_VIEW_PERCENTAGE, DEFAULT_PARTIAL_VIEW_PERCENTAGE)

    /**
     * This is the backing value for applyRequestLimit and getRequestLimit, and it holds whatever
     * value was last set, with no constraint applied.
     */
    private var _requestLimit: Int by requestLimitPreference

    private var _storeLimit: Int by storeLimitPreference

    // Own JVM accessor names keep these delegates apart from the explicit getters and setters below
    @set:JvmName("storeFeatureEnabled")
    private var featureEnabled: Boolean by featureEnabledPreference
    /**
     * The default is 2000, and setMaxCallbackThreshold stores any Int unchanged.
     */
    private var maxCallbackThresholdMs: Int by maxCallbackPreference
    @set:JvmName("storePartialViewEnabled")
    private var partialViewEnabled: Boolean by partialViewEnabledPreference
    @get:JvmName("readPartialViewPercentage")
    @set:JvmName("storePartialViewPercentage")
    private var partialViewPercentage: Float by partialViewPercentagePreference

    /**
     * The session flag is not backed by preferences, so each new instance starts at true and
     * reset() never changes it.
     */
    private var sessionEnabled = true

    private fun applyRequestLimit(value: Int) {
        _requestLimit = value
    }

    private fun applyStoreLimit(value: Int) {
        _storeLimit = value
    }

    private fun getRequestLimit(): Int = _requestLimit

    private fun getStoreLimit(): Int = _storeLimit

    override fun setPartialViewPercentage(value: Float) {
        this.partialViewPercentage = value
    }

    /**
     * The value is kept as given; for example, a stored 5000 stays 5000, and only
     * getEffectiveRequestLimit passes it through limitApplier.
     */
    override fun setRequestLimit(value: Int) {
        applyRequestLimit(value)
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        this.featureEnabled = enabled
    }

    override fun setStoreLimit(value: Int) {
        applyStoreLimit(value)
    }

    override fun setSessionEnabled(isEnabled: Boolean) {
        this.sessionEnabled = isEnabled
    }

    override fun setMaxCallbackThreshold(threshold: Int) {
        this.maxCallbackThresholdMs = threshold
    }

    override fun setPartialViewEnabled(isEnabled: Boolean) {
        this.partialViewEnabled = isEnabled
    }

    override fun isTraceEnabled(): Boolean {
        // The checks short-circuit from left to right, so a false session flag disables tracing
        // even when every stored flag is true.
        return apmConfig.isApmEnabled() && apmConfig.isWebViewEnabled() && isFeatureEnabled() && isSessionEnabled()
    }

    /**
     * Constraints run on every read, so a change in limitApplier's bounds applies to values that
     * are already stored.
     */
    override fun getEffectiveRequestLimit(): Int = limitApplier.applyConstraints(getRequestLimit())

    override fun getEffectiveStoreLimit(): Int = limitApplier.applyConstraints(getStoreLimit())

    override fun getPartialViewPercentage(): Float = this.partialViewPercentage

    override fun getMaxCallbackThreshold(): Int = this.maxCallbackThresholdMs

    override fun isPartialViewEnabled(): Boolean = this.partialViewEnabled

    override fun isFeatureEnabled(): Boolean = featureEnabled

    fun isSessionEnabled(): Boolean = sessionEnabled

    override fun reset() {
        // Each of the six preference entries is cleared, but sessionEnabled is not, so a
        // session-level disable survives a reset.
        featureEnabledPreference.clear()
        requestLimitPreference.clear()
        storeLimitPreference.clear()
        maxCallbackPreference.clear()
        partialViewEnabledPreference.clear()
        partialViewPercentagePreference.clear()
    }

    companion object {
        private const val KEY_FEATURE_ENABLED = "key_web_view_trace_feature_enabled"
        private const val KEY_REQUEST_LIMIT = "key_web_view_trace_request_limit"
        private const val KEY_STORE_LIMIT = "key_web_view_trace_store_limit"
        private const val KEY_MAX_CALLBACK_THRESHOLD = "key_web_view_trace_max_callback_threshold"
        private const val KEY_PARTIAL_VIEW_ENABLED = "key_web_view_trace_partial_feature_enabled"
        private const val KEY_PARTIAL_VIEW_PERCENTAGE = "key_web_view_trace_partial_view_percentage"
        private const val DEFAULT_REQUEST_LIMIT: Int = 200
        private const val DEFAULT_STORE_LIMIT: Int = 1000
        private const val DEFAULT_MAX_CALLBACK_THRESHOLD_MS: Int = 2000
        private const val DEFAULT_PARTIAL_VIEW_PERCENTAGE: Float = .75f
    }
}
