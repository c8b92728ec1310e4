package com.instabug.apm.appflow.configuration

/** App flow settings, persisted (AppFlowConfigurationImpl) and set from the features response (AppFlowConfigParser). */
interface AppFlowConfigurations {
    fun setRequestLimit(requestLimit: Int)
    fun setStoreLimit(storeLimit: Int)
    fun setFeatureEnabled(enabled: Boolean)
    fun setAttributesEnabled(enabled: Boolean)
    fun setAttributesStoreLimit(limit: Int)
    fun setIdlingTimeThresholdMs(threshold: Int)
    fun getRequestLimit(): Int
    fun getStoreLimit(): Int
    fun isAppFlowEnabled(): Boolean
    fun getFeatureEnabled(): Boolean
    fun getAttributesEnabled(): Boolean
    fun getAttributesStoreLimit(): Int
    fun getIdlingTimeThresholdMs(): Int
    fun reset()
}
