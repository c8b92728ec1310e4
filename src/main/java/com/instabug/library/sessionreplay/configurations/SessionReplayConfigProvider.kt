package com.instabug.library.sessionreplay.configurations

/**
 * Written for configurations/SessionReplayConfigurations, the only class that
 * names it: the session-replay configuration it implements, with the members it overrides. The
 * served SDK 14.3.0's own (configurations.b over d, e and the visual-user-steps interfaces) has
 * another set (no sync interval, last sync time or session-v3 dependency, and handle takes
 * Map<Int, Int>), so the copy cannot implement it.
 */
interface SessionReplayConfigProvider {
    fun getLastSyncTime2(): Long
    fun updateLastSyncTime(lastSyncTime: Long)
    fun getInternalSessionLinkPrefix2(): String?
    fun getSamplingRate2(): Int
    fun getMaxLogs2(): Int
    fun getScreenshotsCompressionQuality2(): Float
    fun getSyncInterval(): Int
    fun areIbgLogsAvailable(): Boolean
    fun isReproStepsAllowed(): Boolean
    fun isReproFeatureAvailable(): Boolean
    fun isSrAvailable(): Boolean
    fun isReproStepsAvailable(): Boolean
    fun isReproStepsFlagOn(): Boolean
    fun getMaxScreenshotsSizePerSession2(): Float
    fun getMaxSessionSize2(): Float
    fun areScreenshotsAvailable(): Boolean
    fun areUserStepsEnabled(): Boolean
    fun isDependFlagOn(): Boolean
    fun areNetworkLogsEnabled(): Boolean
    fun getMaxSdkSize(): Float
    fun isReproLogsEnabled(): Boolean
    fun isReproScreenshotsEnabled(): Boolean
    fun isReproStepsEnabled(): Boolean
    fun setReproScreenshotsEnabled(isEnabled: Boolean)
    fun setReproStepsEnabled(isEnabled: Boolean)
    fun setStepsAllowed(value: Boolean)
    fun setSrFlagFallback(value: Boolean)
    fun setSrAvailableFlag(value: Boolean)
    fun setLogsFlag(value: Boolean)
    fun isReproEnabled(): Boolean
    fun isNetworkLogsAvailable(): Boolean
    fun isDependOnSessionV3(): Boolean
    fun shouldDependOnSessionV3(): Boolean
    fun isMonitoringAvailable2(): Boolean
    fun handle(modesMap: Map<*, *>)
    fun getReproProxyAuthId(): Int
    fun logLimitFor(logType: String): Int
    fun applyNewConfig(newConfig: String)
}
