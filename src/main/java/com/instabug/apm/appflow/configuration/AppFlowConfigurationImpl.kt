/*
 * Holds the app-flow settings as preference-backed properties, each built by the factory from a
 * key and a default. The six "active" vars delegate to those property objects, so every setter
 * writes through to its stored value and every getter reads it back. Request and store limits are
 * stored raw and passed through the LimitConstraintApplier only when read. The enabled check also
 * needs the provider flag to be true, and reset calls clear on each backing property object.
 */
package com.instabug.apm.appflow.configuration

import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class AppFlowConfigurationImpl(
    private val apmConfigurationProvider: ApmConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
) : AppFlowConfigurations {

    /**
     * With a default of false, isAppFlowEnabled stays false until setFeatureEnabled(true) has been
     * stored, whatever the provider reports.
     */
    private val featureEnabledProperty = preferencePropertyFactory.a(
        key = "key_app_flows_feature_enabled",
        default = false
    )

    private val attributesEnabledProperty = preferencePropertyFactory.a(
        key = "key_app_flow_attributes_enabled",
        default = true
    )

    private val requestLimitProperty = preferencePropertyFactory.a(
        key = "key_app_flows_request_limit",
        default = 200
    )

    private val storeLimitProperty = preferencePropertyFactory.a(
        key = "key_app_flows_store_limit",
        default = 1000
    )

    private val attributesStoreLimitProperty = preferencePropertyFactory.a(
        key = "key_app_flow_attributes_store_limit",
        default = 5,
    )

    /**
     * The handler compares this threshold with the difference of two timestamps in
     * checkIdlingTimeout.
     */
    private val idlingTimeThresholdProperty = preferencePropertyFactory.a(
        key = "key_app_flows_idling_time_threshold_ms",
        default = 60_000,
    )

    /**
     * Delegation through `by` needs the property objects to supply getValue/setValue, and
     * accessors below go through these vars rather than the objects themselves.
     */
    private var activeRequestLimitProperty by requestLimitProperty

    private var activeStoreLimitProperty by storeLimitProperty

    private var activeFeatureEnabledProperty by featureEnabledProperty

    private var activeAttributesEnabledProperty by attributesEnabledProperty

    private var activeAttributesStoreLimitProperty by attributesStoreLimitProperty

    private var activeIdlingTimeThresholdProperty by idlingTimeThresholdProperty

    /**
     * No bounds are applied here, so any Int is kept, and the constraint is applied later, on
     * every call to getRequestLimit.
     */
    override fun setRequestLimit(requestLimit: Int) {
        activeRequestLimitProperty = requestLimit
    }

    override fun setStoreLimit(storeLimit: Int) {
        activeStoreLimitProperty = storeLimit
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        activeFeatureEnabledProperty = enabled
    }

    override fun setAttributesEnabled(enabled: Boolean) {
        activeAttributesEnabledProperty = enabled
    }

    override fun setAttributesStoreLimit(limit: Int) {
        activeAttributesStoreLimitProperty = limit
    }

    override fun setIdlingTimeThresholdMs(threshold: Int) {
        activeIdlingTimeThresholdProperty = threshold
    }

    /**
     * Returns the effective request limit, applying the limit constraints.
     */
    override fun getRequestLimit() = limitApplier.applyConstraints(activeRequestLimitProperty)

    /**
     * Returns the effective store limit, applying the limit constraints.
     */
    override fun getStoreLimit() = limitApplier.applyConstraints(activeStoreLimitProperty)

    /**
     * Returns true if [ApmConfigurationProvider.isAppFlowFeatureEnabled] and the feature flag are both true.
     */
    override fun isAppFlowEnabled() = apmConfigurationProvider.isAppFlowFeatureEnabled() && activeFeatureEnabledProperty

    /**
     * Returns only the stored flag, so it can be true while isAppFlowEnabled is false because the
     * provider flag is off.
     */
    override fun getFeatureEnabled() = activeFeatureEnabledProperty

    override fun getAttributesEnabled() = activeAttributesEnabledProperty

    /**
     * Unlike the request and store limits, this value and the idling threshold are returned
     * without passing through limitApplier.
     */
    override fun getAttributesStoreLimit() = activeAttributesStoreLimitProperty

    override fun getIdlingTimeThresholdMs() = activeIdlingTimeThresholdProperty

    /**
     * Resets all configurations to default values.
     */
    override fun reset() {
        // Reset works on the property objects, not the delegated vars, so any new property added
        // above also needs its own clear call here.
        featureEnabledProperty.clear()
        attributesEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        attributesStoreLimitProperty.clear()
        idlingTimeThresholdProperty.clear()
    }
}
