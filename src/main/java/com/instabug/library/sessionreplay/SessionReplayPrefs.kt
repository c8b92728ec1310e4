package com.instabug.library.sessionreplay

/**
 * Written for configurations/SessionReplayConfigurations (`keys`): the
 * session-replay preference keys with their defaults, as (key, default) pairs for the served
 * corePref. Fifteen are the served SDK 14.3.0's own pairs (its obfuscated key holder G), so the
 * copy reads and writes the values the SDK stores; the SDK has no key for the sync interval, last
 * sync time or session-v3 dependency, which are named here after their config fields, with the
 * defaults the copy's config parse uses (360 minutes, true) and 0 for no sync yet.
 */
@Suppress("UNCHECKED_CAST") // the served holder's getters return raw Pairs
object SessionReplayPrefs {
    private val sdk = G.a

    fun srAvailable(): Pair<String, Boolean> = sdk.j() as Pair<String, Boolean>
    fun networkLogsAvailable(): Pair<String, Boolean> = sdk.n() as Pair<String, Boolean>
    fun networkLogLimit(): Pair<String, Int> = sdk.f() as Pair<String, Int>
    fun ibgLogsAvailable(): Pair<String, Boolean> = sdk.k() as Pair<String, Boolean>
    fun ibgLogsLimit(): Pair<String, Int> = sdk.b() as Pair<String, Int>
    fun userStepsAvailable(): Pair<String, Boolean> = sdk.p() as Pair<String, Boolean>
    fun screenshotsAvailable(): Pair<String, Boolean> = sdk.h() as Pair<String, Boolean>
    fun screenshotsCompressionQuality(): Pair<String, Float> = sdk.g() as Pair<String, Float>
    fun maxSdkSize(): Pair<String, Float> = sdk.m() as Pair<String, Float>
    fun maxLogs(): Pair<String, Int> = sdk.l() as Pair<String, Int>
    fun samplingRate(): Pair<String, Int> = sdk.o() as Pair<String, Int>
    fun maxSessionSize(): Pair<String, Float> = sdk.d() as Pair<String, Float>
    fun maxScreenshotsSizePerSession(): Pair<String, Float> = sdk.c() as Pair<String, Float>
    fun monitoringAvailable(): Pair<String, Boolean> = sdk.e() as Pair<String, Boolean>
    fun internalSessionLinkPrefix(): Pair<String, String> = sdk.i() as Pair<String, String>

    fun srSyncInterval(): Pair<String, Int> = "session_replay_sync_interval_min" to 360
    fun lastSyncTime(): Pair<String, Long> = "session_replay_last_sync_time" to 0L
    fun dependOnSessionV3(): Pair<String, Boolean> = "session_replay_depend_sync_v3" to true
}
