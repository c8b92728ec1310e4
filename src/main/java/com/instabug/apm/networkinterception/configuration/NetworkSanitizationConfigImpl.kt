/*
 * Keeps the keyword-sanitization settings in preferences: an on/off flag that defaults to true and
 * a keyword set that defaults to RestrictedKeys.getRestrictedKeys(). The private delegated
 * properties read and write through their PreferencesProperty, and the public getters and setters
 * only route to them. isSanitizationEnabled combines the stored flag with the APM
 * network-interception flag, so a stored true alone does not turn sanitization on.
 * resetSanitization writes the defaults back explicitly instead of clearing the keys.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * Implementation of [NetworkInterceptionConfiguration] that handles sanitization keywords and feature flags.
 */
internal class NetworkSanitizationConfigImpl(
    private val apmConfig: ApmConfigurationProvider,
    preferencePropertyFactory: PreferencePropertyFactory,
) : NetworkInterceptionConfiguration {
    /**
     * The default of true means the feature counts as on until something stores false.
     */
    private val featureEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.create(FEATURE_ENABLED_KEY, true)

    /**
     * The default set is computed once, when this object is built, and handed to the factory.
     */
    private val keywordsProperty: PreferencesProperty<Set<String>> =
        preferencePropertyFactory.create(SANITIZATION_KEYWORDS_KEY, RestrictedKeys.getRestrictedKeys())

    // Own JVM accessor names keep these delegates apart from the explicit getters and setters below
    @get:JvmName("readKeywordSanitizationFeatureEnabled")
    @set:JvmName("writeKeywordSanitizationFeatureEnabled")
    private var keywordSanitizationFeatureEnabled: Boolean by featureEnabledProperty

    @get:JvmName("readIBGSanitizationKeywords")
    @set:JvmName("writeIBGSanitizationKeywords")
    private var iBGSanitizationKeywords: Set<String> by keywordsProperty

    override fun resetSanitizationKeywords() {
        // The default set is written back as a stored value rather than removed, so later reads
        // return it as an explicit entry.
        setIBGSanitizationKeywords(RestrictedKeys.getRestrictedKeys())
    }

    override fun getIBGSanitizationKeywords(): Set<String> = iBGSanitizationKeywords

    override fun setIBGSanitizationKeywords(keywords: Set<String>) {
        iBGSanitizationKeywords = keywords
    }

    fun getKeywordSanitizationFeatureEnabled(): Boolean = keywordSanitizationFeatureEnabled

    override fun setKeywordSanitizationFeatureEnabled(enabled: Boolean) {
        keywordSanitizationFeatureEnabled = enabled
    }

    override fun isSanitizationEnabled(): Boolean {
        // Both flags must be true; for example, a stored flag of true with network interception
        // off yields false.
        return apmConfig.isApmNetworkInterceptionEnabled() && getKeywordSanitizationFeatureEnabled()
    }

    /**
     * Resets all sanitization settings to their defaults.
     */
    override fun resetSanitization() {
        // The flag and the keywords are two separate writes, so a reader between them can see the
        // flag reset but the old keywords.
        setKeywordSanitizationFeatureEnabled(true)
        resetSanitizationKeywords()
    }

    companion object {
        private const val FEATURE_ENABLED_KEY = "IS_KW_SANITIZATION_FEATURE_ENABLED"
        private const val SANITIZATION_KEYWORDS_KEY = "SANITIZATION_KEYWORDS"
    }
}
