package com.instabug.crash.configurations

/** Crash reporting flags: stored availabilities plus the in-memory override. */
interface CrashConfiguration {
    fun setCrashReportingAvailable(value: Boolean)
    fun isCrashReportingAvailable(): Boolean
    fun isCrashReportingEnabled(): Boolean
    fun setOverrideEnabled(value: Boolean)
    fun setNonFatalReportingAvailable(value: Boolean)
    fun isNonFatalReportingEnabled(): Boolean
    fun setCrashMetaDataCallbackEnabled(value: Boolean)
    fun isCrashMetaDataCallbackEnabled(): Boolean
}
