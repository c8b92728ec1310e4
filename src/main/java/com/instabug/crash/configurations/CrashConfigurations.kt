/*
 * Holds the crash feature's on/off switches: three flags persisted through preference-backed
 * delegated properties, and one override flag kept only in memory. Setters write straight through
 * to the delegates. The enabled checks combine flags: crash reporting needs both the override and
 * availability, and non-fatal reporting also needs its own availability flag.
 */
package com.instabug.crash.configurations

import com.instabug.crash.a as CrashPreferenceKeys
import com.instabug.crash.di.CrashLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class CrashConfigurations : CrashConfiguration {

    /**
     * Starts true and is never persisted, so a new instance always begins with the override on.
     */
    private var isOverrideEnabled: Boolean = true

    private val crashReportingAvailable: PreferencesProperty<Boolean> =
        CrashLocator.createPreference(CrashPreferenceKeys.a.d() as Pair<String, Boolean>)
    private val crashMetaDataCallbackEnabled: PreferencesProperty<Boolean> =
        CrashLocator.createPreference(CrashPreferenceKeys.a.c() as Pair<String, Boolean>)
    private val nonFatalReportingAvailable: PreferencesProperty<Boolean> =
        CrashLocator.createPreference(CrashPreferenceKeys.a.m() as Pair<String, Boolean>)

    /**
     * Each read or write of these delegated vars goes through the matching PreferencesProperty
     * rather than a local field.
     */
    private var crashReportingAvailableValue: Boolean by crashReportingAvailable
    private var crashMetaDataCallbackEnabledValue: Boolean by crashMetaDataCallbackEnabled
    private var nonFatalReportingAvailableValue: Boolean by nonFatalReportingAvailable


    override fun setCrashReportingAvailable(value: Boolean) {
        crashReportingAvailableValue = value
    }

    override fun isCrashReportingAvailable(): Boolean = crashReportingAvailableValue

    override fun isCrashReportingEnabled(): Boolean = isOverrideEnabled() and isCrashReportingAvailable()

    override fun setOverrideEnabled(value: Boolean) {
        isOverrideEnabled = value
    }

    fun isOverrideEnabled(): Boolean = isOverrideEnabled

    override fun setNonFatalReportingAvailable(value: Boolean) {
        nonFatalReportingAvailableValue = value
    }

    fun isNonFatalReportingAvailable(): Boolean = nonFatalReportingAvailableValue

    /**
     * For example, with non-fatals available but the override set to false,
     * isCrashReportingEnabled is false, so this also returns false.
     */
    override fun isNonFatalReportingEnabled(): Boolean =
        isNonFatalReportingAvailable() and isCrashReportingEnabled()

    override fun setCrashMetaDataCallbackEnabled(value: Boolean) {
        crashMetaDataCallbackEnabledValue = value
    }

    override fun isCrashMetaDataCallbackEnabled(): Boolean = crashMetaDataCallbackEnabledValue
}
