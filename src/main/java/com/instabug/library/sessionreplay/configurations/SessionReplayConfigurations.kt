/*
 * Holds session replay configuration in two layers. Values from the remote configuration are
 * persisted through corePref delegates, while in-memory flags start as true on each new instance
 * and are changed by setters and by handle. applyNewConfig parses a JSON string, first reading
 * top-level character limits and then the "session_replay" object. Parse errors are reported and
 * logged instead of being thrown. Several getters combine both layers, so a feature can be
 * switched off either remotely or at runtime.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.sessionreplay.SessionReplayPrefs
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

internal class SessionReplayConfigurations : SessionReplayConfigProvider {

    /**
     * Supplies the preference key names. Each corePref below is bound to one of these keys.
     */
    private val keys = SessionReplayPrefs

    private val srAvailablePref = corePref(keys.srAvailable())
    private val srSyncIntervalPref = corePref(keys.srSyncInterval())

    private val networkLogsAvailablePref = corePref(keys.networkLogsAvailable())
    private val networkLogLimitPref      = corePref(keys.networkLogLimit())
    private val ibgLogsAvailablePref     = corePref(keys.ibgLogsAvailable())
    private val ibgLogsLimitPref         = corePref(keys.ibgLogsLimit())

    private val userStepsAvailablePref   = corePref(keys.userStepsAvailable())
    private val screenshotsAvailablePref = corePref(keys.screenshotsAvailable())
    private val screenshotsQualityPref   = corePref(keys.screenshotsCompressionQuality())

    private val maxSdkSizePref             = corePref(keys.maxSdkSize())
    private val maxLogsPref                = corePref(keys.maxLogs())
    private val samplingRatePref           = corePref(keys.samplingRate())
    private val maxSessionSizePref         = corePref(keys.maxSessionSize())
    private val maxScreenshotsSizePref     = corePref(keys.maxScreenshotsSizePerSession())

    private val lastSyncTimePref           = corePref(keys.lastSyncTime())
    private val monitoringAvailablePref    = corePref(keys.monitoringAvailable())
    private val dependOnSessionV3Pref      = corePref(keys.dependOnSessionV3())
    private val internalSessionLinkPrefixPref = corePref(keys.internalSessionLinkPrefix())

    /**
     * Each of these properties delegates to its preference, so assignments in
     * parseSessionReplayConfig are written straight to storage and reads always return the stored
     * value.
     */
    private var srAvailable: Boolean by srAvailablePref
    private var srSyncInterval: Int by srSyncIntervalPref
    private var networkLogsAvailable: Boolean by networkLogsAvailablePref
    private var networkLogLimit: Int by networkLogLimitPref
    private var ibgLogsAvailable: Boolean by ibgLogsAvailablePref
    private var ibgLogsLimit: Int by ibgLogsLimitPref
    private var userStepsAvailable: Boolean by userStepsAvailablePref
    private var screenshotsAvailable: Boolean by screenshotsAvailablePref
    private var screenshotsCompressionQuality: Float by screenshotsQualityPref
    private var maxSDKSize: Float by maxSdkSizePref
    private var maxLogs: Int by maxLogsPref
    private var samplingRate: Int by samplingRatePref
    private var maxSessionSize: Float by maxSessionSizePref
    private var maxScreenshotsSizePerSession: Float by maxScreenshotsSizePref
    private var lastSyncTime: Long by lastSyncTimePref
    private var isMonitoringAvailable: Boolean by monitoringAvailablePref
    private var dependOnSessionV3: Boolean by dependOnSessionV3Pref
    private var internalSessionLinkPrefix: String by internalSessionLinkPrefixPref

    /**
     * These flags are not persisted. They start true on each instance and only change through the
     * setters or handle.
     */
    private var srEnabledFlag = true
    private var srFlagFallback = true
    private var stepsAllowed = true
    private var logsFlag = true
    private var dependFlag = true
    private var reproStepsFlag = true
    private var reproStepsEnabledFlag = true
    private var reproScreenshotsEnabledFlag = true

    private fun getInternalSessionLinkPrefixValue(): String = internalSessionLinkPrefix

    override fun getLastSyncTime2(): Long = lastSyncTime

    /**
     * Persists the given value, so it is still returned after a restart.
     */
    override fun updateLastSyncTime(lastSyncTime: Long) {
        this.lastSyncTime = lastSyncTime
    }

    fun getNetworkLogLimit2(): Int = networkLogLimit

    override fun getInternalSessionLinkPrefix2(): String? {
        val prefix = getInternalSessionLinkPrefixValue()
        // "broken_link" is the default that parseSessionReplayConfig stores when "url" is missing,
        // so a missing URL is reported as null.
        return if (prefix == "broken_link") null else prefix
    }

    override fun getSamplingRate2(): Int = samplingRate
    override fun getMaxLogs2(): Int = maxLogs
    override fun getScreenshotsCompressionQuality2(): Float = screenshotsCompressionQuality
    override fun getSyncInterval(): Int = srSyncInterval
    override fun areIbgLogsAvailable(): Boolean = stepsAllowed
    override fun isReproStepsAllowed(): Boolean = areUserStepsEnabled() && isReproLogsEnabled()
    override fun isReproFeatureAvailable(): Boolean = srEnabledFlag && isSrAvailable()
    override fun isSrAvailable(): Boolean = srAvailable
    override fun isReproStepsAvailable(): Boolean = isNetworkLogsAvailable() && isDependFlagOn()
    override fun isReproStepsFlagOn(): Boolean = reproStepsFlag
    override fun getMaxScreenshotsSizePerSession2(): Float = maxScreenshotsSizePerSession
    override fun getMaxSessionSize2(): Float = maxSessionSize
    override fun areScreenshotsAvailable(): Boolean = screenshotsAvailable
    override fun areUserStepsEnabled(): Boolean = userStepsAvailable
    override fun isDependFlagOn(): Boolean = srFlagFallback
    override fun areNetworkLogsEnabled(): Boolean = ibgLogsAvailable
    override fun getMaxSdkSize(): Float = maxSDKSize
    fun getIbgLogsLimit2(): Int = ibgLogsLimit
    override fun isReproLogsEnabled(): Boolean = logsFlag

    /**
     * All four conditions must hold: the runtime screenshots flag, the runtime replay flag, the
     * stored "enabled" value and the stored "screenshots" value. For example, handle with mode 1
     * turns the first one off, so this returns false whatever the server sent.
     */
    override fun isReproScreenshotsEnabled(): Boolean {
        return reproScreenshotsEnabledFlag && isReproFeatureAvailable() && areScreenshotsAvailable()
    }

    /**
     * Needs the runtime steps flag plus isReproFeatureAvailable, meaning the runtime replay flag
     * and the stored "enabled" value.
     */
    override fun isReproStepsEnabled(): Boolean {
        return reproStepsEnabledFlag && isReproFeatureAvailable()
    }

    override fun setReproScreenshotsEnabled(isEnabled: Boolean) {
        reproScreenshotsEnabledFlag = isEnabled
    }

    override fun setReproStepsEnabled(isEnabled: Boolean) {
        reproStepsEnabledFlag = isEnabled
    }

    override fun setStepsAllowed(value: Boolean) {
        stepsAllowed = value
    }

    override fun setSrFlagFallback(value: Boolean) {
        srFlagFallback = value
    }

    override fun setSrAvailableFlag(value: Boolean) {
        srEnabledFlag = value
    }

    override fun setLogsFlag(value: Boolean) {
        logsFlag = value
    }

    fun setReproStepsFlag(value: Boolean) {
        reproStepsFlag = value
    }

    fun setDependFlag(value: Boolean) {
        dependFlag = value
    }

    fun updateMonitoringAvailable(value: Boolean) {
        isMonitoringAvailable = value
    }

    fun updateDependOnSessionV3(value: Boolean) {
        dependOnSessionV3 = value
    }

    override fun isReproEnabled(): Boolean = areNetworkLogsEnabled() && areIbgLogsAvailable()
    override fun isNetworkLogsAvailable(): Boolean = networkLogsAvailable
    override fun isDependOnSessionV3(): Boolean = dependFlag
    override fun shouldDependOnSessionV3(): Boolean = dependOnSessionV3
    override fun isMonitoringAvailable2(): Boolean = isMonitoringAvailable

    /**
     * Only key 4 is read, and its value must be an Int or the cast throws. Above 0 enables both
     * steps flags, and above 1 also enables the depend and screenshots flags. So 0 turns all four
     * off, 1 turns on only the steps flags, and 2 or more turns all four on. If the key is absent,
     * the flags are left unchanged.
     */
    override fun handle(modesMap: Map<*, *>) {
        val reproMode : Int? = modesMap.get(4) as Int?
        if (reproMode != null) {
            reproStepsFlag = reproMode > 0
            reproStepsEnabledFlag = reproMode > 0
            dependFlag = reproMode > 1
            reproScreenshotsEnabledFlag = reproMode > 1
        }
    }
    override fun getReproProxyAuthId(): Int {
        return 3
    }

    /**
     * Any log type other than the two known ones gets Int.MAX_VALUE, which in effect means no
     * character limit.
     */
    override fun logLimitFor(logType: String): Int {
        return when (logType) {
            "IBG_LOG" -> ibgLogsLimit
            "NETWORK_LOG" -> networkLogLimit
            else 		  -> Int.MAX_VALUE
        }
    }

    /**
     * If there is no "session_replay" object, it returns null and writes nothing, so previously
     * stored values stay in effect. Each missing key inside the object writes its default: for
     * example, an absent "sync_interval_min" stores 360.
     */
    private fun parseSessionReplayConfig(payload: JSONObject): JSONObject? {
        val sr = payload.optJSONObject("session_replay") ?: return null

        networkLogsAvailable  = sr.optBoolean  ("network",               true)
        srSyncInterval        = sr.optInt      ("sync_interval_min",     360)
        srAvailable           = sr.optBoolean  ("enabled",               false)
        userStepsAvailable    = sr.optBoolean  ("user_steps",           true)
        screenshotsAvailable  = sr.optBoolean  ("screenshots",          true)
        // JSON numbers are read as doubles and narrowed to Float for storage, so 0.25 is stored as
        // 0.25f.
        screenshotsCompressionQuality = sr.optDouble("screenshots_compression", 0.25).toFloat()
        ibgLogsAvailable      = sr.optBoolean  ("instabug_log",        true)
        maxSDKSize            = sr.optDouble   ("max_sdk_mb",          50.0).toFloat()
        maxLogs               = sr.optInt      ("max_logs",            500)
        samplingRate          = sr.optInt      ("sampling_rate",       30)
        maxSessionSize        = sr.optDouble   ("max_session_mb",      15.0).toFloat()
        maxScreenshotsSizePerSession =
            sr.optDouble("max_session_screenshots_mb",            2.0).toFloat()

        dependOnSessionV3        = sr.optBoolean("depend_sync_v3",       true)
        isMonitoringAvailable    = sr.optBoolean("monitoring_metadata_enabled", true)
        // A missing "url" stores "broken_link", which getInternalSessionLinkPrefix2 returns as
        // null.
        internalSessionLinkPrefix= sr.optString ("url",               "broken_link")

        return sr
    }

    /**
     * The limits are read from the top level of the payload, not from "session_replay", so they
     * are applied even when that object is absent. Missing keys store 10240 and 500.
     */
    private fun applyLimits(payload: JSONObject): JSONObject =
        payload.apply {
            networkLogLimit = optInt("network_log_char_limit", 10240)
            ibgLogsLimit = optInt("instabug_log_char_limit", 500)
        }

    /**
     * Malformed JSON throws inside runCatching before anything is written. An exception part-way
     * through parsing leaves the values written before it in storage.
     */
    override fun applyNewConfig(newConfig: String) {
        runCatching {
            JSONObject(newConfig)
                .let(::applyLimits)
                .also(::parseSessionReplayConfig)
        }.getOrElse {
            val errorMessage = constructErrorMessage(
                "Something Went Wrong While Handling Session Replay Configurations Change",
                    it)
            InstabugCore.reportError(it, errorMessage)
            InstabugSDKLogger.e("IBG-Core", errorMessage, it)
        }
    }
}
