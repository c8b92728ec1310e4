/*
 * Runs background and foreground ANR handling only when isAndroidRAndAbove passes, and posts all
 * plugin work as tasks under one key. The enabled field holds the last known result of the gate
 * check, which is true when either gate flag is on. onFeatureStateChange acts only when that
 * result changes: it switches capture, the three directory watchers and the file cache on or off.
 * Legacy migration gives cleansing consent, links the migrated incidents and sessions, picks a
 * session-readiness filter, feeds the early collector and then starts the network watchdog.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrDependencies
import com.instabug.commons.i as PluginDelegate
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.a.a as isAndroidRAndAbove
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.AllFilter as allFilter
import com.instabug.library.sessionV3.sync.NoneFilter as noneFilter
import com.instabug.library.util.threading.PoolProvider
import java.io.File

internal class BackgroundAnrPlugin : PluginDelegate {

    /**
     * Starts true, so the wake path and startWatchdog treat the feature as on until the task
     * posted by b(context) recomputes it from the gate.
     */
    private var enabled = true

    override fun a(context: Context) {
        // Each entry point returns early on older systems; only this one logs a warning, and no
        // watchers are attached.
        if (!isAndroidRAndAbove()) {
            "Instabug Background ANR is disabled because It's supported starting from Android 11.".logWarning()
            return
        }

        addWatchers()
    }

    private fun addWatchers() {
        // MAX_SESSIONS is passed here and also to removeWatcher and consentOnCleansing, so those
        // three calls must keep using the same value.
        BgAnrServiceLocator.getCrashesCacheDirectory().addWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getReproScreenshotsCacheDirectory().addWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getHubDataWatcher().addWatcher(MAX_SESSIONS)
    }

    override fun b(context: Context) {
        if (!isAndroidRAndAbove()) return

        postTask {
            enabled = isFeatureEnabled()
            "ANRs-V2 -> Initial state = $enabled".logVerbose()
            // Undoes the watchers that a(context) attached, since the gate reports both flags off.
            if (!enabled) {
                removeWatchers()
            }

            val gate = BgAnrServiceLocator.getBgAnrGate()
            // An unavailable gate only logs a warning; it does not change enabled.
            if (!gate.isAvailable()) {
                "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.".logWarning()
            }

            // Migration depends on the foreground flag alone, so a gate with only isEnabled true
            // skips it here; it is also skipped when no application context is returned.
            if (gate.isAnrEnabled()) {
                BgAnrServiceLocator.getApplicationContext()?.let { migrateLegacyAnrs(it) }
            }
        }
    }

    private fun removeWatchers() {
        BgAnrServiceLocator.getCrashesCacheDirectory().removeWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getReproScreenshotsCacheDirectory().removeWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getHubDataWatcher().removeWatcher(MAX_SESSIONS)
    }

    override fun c() {}

    override fun a(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!isAndroidRAndAbove()) return

        if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            "ANRs-V2 -> received features fetched".logVerbose()
            postTask {
                // The response is parsed into the configurations before the state check, so
                // onFeatureStateChange reads the new flags.
                BgAnrServiceLocator.getConfigurations().parse(sdkCoreEvent.response)

                onFeatureStateChange()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            "ANRs-V2 -> received features".logVerbose()
            postTask(::onFeatureStateChange)
        } else if (sdkCoreEvent is IBGSdkCoreEvent.NetworkActivated) {
            "ANRs-V2 -> received network activated".logVerbose()
            postTask {
                // startWatchdog itself returns without starting the job when enabled is false.
                startWatchdog()
            }
        }
    }

    override fun a() {
        if (!isAndroidRAndAbove()) return

        postTask {
            // Capture is stopped before consent is given for cleansing.
            stopDetection()
            giveCleansingConsent()
        }
    }

    override fun b() {
        if (!isAndroidRAndAbove()) return

        "ANRs-V2 -> Plugin is waking..".logVerbose()
        postTask {
            // Does nothing when disabled; otherwise it links the running session, starts capture,
            // writes the baseline file and migrates, in that order.
            if (enabled) {
                reportRunningSessionIncidents()
                startDetection()
                logCurrentSession()
                BgAnrServiceLocator.getApplicationContext()?.let { migrateLegacyAnrs(it) }
            }
        }
    }

    private fun startDetection() {
        BgAnrServiceLocator.getCaptorsRegistry()
            .start(FEATURE_ID, StateSnapshotCaptor.Factory())
    }

    private fun stopDetection() {
        BgAnrServiceLocator.getCaptorsRegistry()
            .stop(FEATURE_ID, 1)
    }

    private fun postTask(block: () -> Unit) {
        // Every task uses the key "bg-anr-op", so all reads and writes of enabled happen inside
        // these posted blocks.
        PoolProvider.postOrderedIOTask("bg-anr-op") {
            block()
        }
    }

    private fun startWatchdog() {
        if (!enabled) return

        BgAnrServiceLocator.getNetworkJob().start()
    }

    private fun migrateLegacyAnrs(context: Context): MigrationResult {
        // The steps after migration need its result: timestamps for the early collector, and
        // incidents and sessions for linking and the readiness filter.
        val result = BgAnrServiceLocator.createBgAnrWorker().migrate(context)
        "ANRs-V2 -> migration result $result".logVerbose()

        giveCleansingConsent()

        reportMigratedAnrs(result)

        notifyDataReadiness(result)

        AnrDependencies.createEarlyAnrCollector().a(
            context,
            result.migratedTimeStamps
        )

        startWatchdog()

        return result
    }

    private fun notifyDataReadiness(result: MigrationResult) {
        // Any incident gives noneFilter, and the null branch falls back to allFilter. For example,
        // 2 incidents give noneFilter and 0 incidents give allFilter.
        val filter = when {
            result.incidents.size > 0 -> noneFilter
            else -> null
        } ?: allFilter
        InstabugCore.notifyV3SessionDataReadiness(filter)
    }

    private fun reportMigratedAnrs(result: MigrationResult) {
        for (incident in result.incidents) {
            BgAnrServiceLocator.getSessionLinker()
                .a(incident.g(), incident.metadata.uuid, incident.type)
        }

        // Example: migratedSessions {s1, s2, s3} with incidents only from s1 leaves s2 and s3, and
        // each of them gets two null links, one BG_ANR and one ANR.
        val migratedSessionsIds = result.incidents.map { it.g() }.toSet()
        val noAnrSessions = result.migratedSessions - migratedSessionsIds

        for (sessionId in noAnrSessions) {
            BgAnrServiceLocator.getSessionLinker().a(sessionId, null, Incident.Type.BG_ANR)
            BgAnrServiceLocator.getSessionLinker().a(sessionId, null, Incident.Type.ANR)
        }
    }

    private fun isFeatureEnabled(): Boolean {
        val gate = BgAnrServiceLocator.getBgAnrGate()
        // True if either flag is set, so the plugin stays enabled while any kind of ANR collection
        // is allowed.
        return gate.isEnabled() || gate.isAnrEnabled()
    }

    private fun onFeatureStateChange() {
        // Returns early when the state is unchanged, so repeated feature events do not restart
        // capture or migrate again; the gate is read a second time below.
        if (isFeatureEnabled() == enabled) return

        if (isFeatureEnabled()) {
            enabled = true
            "ANRs-V2 -> enabled".logVerbose()
            reportRunningSessionIncidents()
            startDetection()
            logCurrentSession()
            BgAnrServiceLocator.getApplicationContext()?.let { migrateLegacyAnrs(it) }
            // Watchers are re-attached after migration has finished.
            addWatchers()
        } else {
            enabled = false
            "ANRs-V2 -> disabled".logVerbose()
            // The running session gets null links before the cached files are deleted and the
            // watchers are removed.
            reportSessionAnrs()
            stopDetection()
            BgAnrServiceLocator.getFileCacheDirectory().deleteFileDir()
            removeWatchers()
            if (!BgAnrServiceLocator.getBgAnrGate().isAvailable()) {
                "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.".logWarning()
            }
        }
    }

    private fun logCurrentSession() {
        // With no current session directory, the log prints null and no baseline file is written.
        val currentSessionDir =
            BgAnrServiceLocator.getCrashesCacheDirectory().currentSessionDirectory
        "ANRs-V2 -> Current session id: ${currentSessionDir?.name}".logVerbose()

        if (currentSessionDir != null) {
            createBaselineFile(currentSessionDir)
        }
    }

    private fun createBaselineFile(currentSessionDir: File) {
        // A failure is reported through runOrReportError and does not stop the rest of the wake or
        // enable path.
        runCatching {
            "ANRs-V2 -> Creating baseline file for session ${currentSessionDir.name}".logVerbose()
            AnrCacheDirectory.Companion.ensureTraceBlFile(currentSessionDir)
        }.runOrReportError("ANRs-V2 -> Couldn't create baseline file for current session.")
    }

    private fun reportSessionAnrs() {
        // Without a running session, nothing is linked.
        val runningSession = InstabugCore.getRunningSession()?.id ?: return

        BgAnrServiceLocator.getSessionLinker()
            .a(runningSession, null, Incident.Type.BG_ANR)

        BgAnrServiceLocator.getSessionLinker()
            .a(runningSession, null, Incident.Type.ANR)
    }

    private fun reportRunningSessionIncidents() {
        val session = InstabugCore.getRunningSession()

        // If BG ANR collection is enabled, link the running session to BG ANRs
        session?.takeIf { BgAnrServiceLocator.getBgAnrGate().isEnabled() }?.let {
            BgAnrServiceLocator.getSessionLinker()
                .a(it.id, Incident.Type.BG_ANR)
        }

        // If FG ANR collection is enabled, link the running session to ANRs
        session?.takeIf { BgAnrServiceLocator.getBgAnrGate().isAnrEnabled() }?.let {
            BgAnrServiceLocator.getSessionLinker()
                .a(it.id, Incident.Type.ANR)
        }
    }

    private fun giveCleansingConsent() {
        // Consent uses the same MAX_SESSIONS value that the watchers were registered with.
        BgAnrServiceLocator.getCrashesCacheDirectory().consentOnCleansing(MAX_SESSIONS)
        BgAnrServiceLocator.getReproScreenshotsCacheDirectory().consentOnCleansing(MAX_SESSIONS)
        BgAnrServiceLocator.getHubDataWatcher()
            .consentOnCleansing(MAX_SESSIONS)
    }

    internal companion object {
        /**
         * The same id is used to start and stop capture in the captors registry.
         */
        private const val FEATURE_ID = 3
        private const val MAX_SESSIONS = 3
    }
}
