package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrDependencies
import com.instabug.commons.PluginDelegate
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.isAndroidRAndAbove
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider
import java.io.File

/**
 * Drives background and foreground ANR detection on Android 11 and above; every state change runs
 * on the single ordered "bg-anr-op" queue, so the steps never interleave.
 */
internal class BackgroundAnrPlugin : PluginDelegate {

    /**
     * Starts true until the first queued task in startPlugin reads the gates; it is only written
     * inside queued tasks.
     */
    private var enabled = true

    override fun setUpPlugin(context: Context) {
        // Watchers are added here whatever the gates say; startPlugin removes them again if the
        // feature turns out disabled.
        if (!isAndroidRAndAbove()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }

        addWatchers()
    }

    private fun addWatchers() {
        BgAnrServiceLocator.getCrashesCacheDirectory().addWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getReproScreenshotsCacheDirectory().addWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getHubDataWatcher().addWatcher(MAX_SESSIONS)
    }

    override fun startPlugin(context: Context) {
        if (!isAndroidRAndAbove()) return

        postTask {
            enabled = isFeatureEnabled()
            logVerbose("ANRs-V2 -> Initial state = $enabled")
            // Undoes the watchers that setUpPlugin added unconditionally.
            if (!enabled) {
                removeWatchers()
            }

            val gate = BgAnrServiceLocator.getBgAnrGate()
            if (!gate.isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }

            // On start, legacy ANRs are migrated only when foreground ANR is on; wakePlugin
            // migrates whenever the plugin is enabled.
            if (gate.isFgAnrEnabled()) {
                BgAnrServiceLocator.getApplicationContext()?.let { migrateLegacyAnrs(it) }
            }
        }
    }

    private fun removeWatchers() {
        BgAnrServiceLocator.getCrashesCacheDirectory().removeWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getReproScreenshotsCacheDirectory().removeWatcher(MAX_SESSIONS)
        BgAnrServiceLocator.getHubDataWatcher().removeWatcher(MAX_SESSIONS)
    }

    override fun releaseResources() {}

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!isAndroidRAndAbove()) return

        if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            logVerbose("ANRs-V2 -> received features fetched")
            postTask {
                BgAnrServiceLocator.getConfigurations().handleConfiguration(sdkCoreEvent.response)

                onFeatureStateChange()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            logVerbose("ANRs-V2 -> received features")
            // Only re-reads the gates; configuration parsing happens only for FeaturesFetched.
            postTask(::onFeatureStateChange)
        } else if (sdkCoreEvent is IBGSdkCoreEvent.NetworkActivated) {
            logVerbose("ANRs-V2 -> received network activated")
            postTask {
                startWatchdog()
            }
        }
    }

    override fun stopPlugin() {
        if (!isAndroidRAndAbove()) return

        postTask {
            stopDetection()
            giveCleansingConsent()
        }
    }

    override fun wakePlugin() {
        if (!isAndroidRAndAbove()) return

        logVerbose("ANRs-V2 -> Plugin is waking..")
        postTask {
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

    /**
     * Tasks on the same ordered key run in posting order, so a later feature change cannot
     * overtake an earlier one.
     */
    private fun postTask(block: () -> Unit) {
        PoolProvider.postOrderedIOTask("bg-anr-op") {
            block()
        }
    }

    private fun startWatchdog() {
        // Called both on network activation and after every migration, so it must stay a no-op
        // while disabled.
        if (!enabled) return

        BgAnrServiceLocator.getNetworkJob().start()
    }

    private fun migrateLegacyAnrs(context: Context): MigrationResult {
        val result = BgAnrServiceLocator.createBgAnrWorker().migrate(context)
        logVerbose("ANRs-V2 -> migration result $result")

        // Consent to cleansing is given only once migration has read the cached sessions.
        giveCleansingConsent()

        reportMigratedAnrs(result)

        notifyDataReadiness(result)

        AnrDependencies.createEarlyAnrCollector().collect(
            context,
            result.migratedTimeStamps
        )

        startWatchdog()

        return result
    }

    private fun notifyDataReadiness(result: MigrationResult) {
        // Any migrated incident selects noneFilter, otherwise allFilter; the null branch always
        // falls through to allFilter.
        val filter = when {
            result.incidents.size > 0 -> noneFilter
            else -> null
        } ?: allFilter
        InstabugCore.notifyV3SessionDataReadiness(filter)
    }

    private fun reportMigratedAnrs(result: MigrationResult) {
        for (incident in result.incidents) {
            BgAnrServiceLocator.getSessionLinker()
                .link(incident.sessionId, incident.metadata.uuid, incident.type)
        }

        // Sessions migrated without an incident are linked with no incident for both types. With
        // sessions {a, b, c} and an incident only in a, b and c get null links.
        val migratedSessionsIds = result.incidents.map { it.sessionId }.toSet()
        val noAnrSessions = result.migratedSessions - migratedSessionsIds

        for (sessionId in noAnrSessions) {
            BgAnrServiceLocator.getSessionLinker().link(sessionId, null, Incident.Type.BG_ANR)
            BgAnrServiceLocator.getSessionLinker().link(sessionId, null, Incident.Type.ANR)
        }
    }

    private fun isFeatureEnabled(): Boolean {
        val gate = BgAnrServiceLocator.getBgAnrGate()
        return gate.isEnabled() || gate.isFgAnrEnabled()
    }

    private fun onFeatureStateChange() {
        // Repeated events carrying the same state do nothing.
        if (isFeatureEnabled() == enabled) return

        if (isFeatureEnabled()) {
            enabled = true
            logVerbose("ANRs-V2 -> enabled")
            reportRunningSessionIncidents()
            startDetection()
            logCurrentSession()
            // Migration runs before the watchers are re-added.
            BgAnrServiceLocator.getApplicationContext()?.let { migrateLegacyAnrs(it) }
            addWatchers()
        } else {
            enabled = false
            logVerbose("ANRs-V2 -> disabled")
            reportSessionAnrs()
            stopDetection()
            // Disabling drops the cached ANR data as well as stopping capture.
            BgAnrServiceLocator.getFileCacheDirectory().deleteFileDir()
            removeWatchers()
            if (!BgAnrServiceLocator.getBgAnrGate().isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }

    private fun logCurrentSession() {
        val currentSessionDir =
            BgAnrServiceLocator.getCrashesCacheDirectory().getCurrentSessionDirectory()
        logVerbose("ANRs-V2 -> Current session id: ${currentSessionDir?.name}")

        if (currentSessionDir != null) {
            createBaselineFile(currentSessionDir)
        }
    }

    private fun createBaselineFile(currentSessionDir: File) {
        // Failures are reported, not thrown, so the rest of the wake or enable sequence still
        // runs.
        runCatching {
            logVerbose("ANRs-V2 -> Creating baseline file for session ${currentSessionDir.name}")
            AnrCacheDirectory.createBaseline(currentSessionDir)
        }.runOrReportError("ANRs-V2 -> Couldn't create baseline file for current session.")
    }

    private fun reportSessionAnrs() {
        // Without a running session nothing is linked.
        val runningSession = InstabugCore.getRunningSession()?.id ?: return

        BgAnrServiceLocator.getSessionLinker()
            .link(runningSession, null, Incident.Type.BG_ANR)

        BgAnrServiceLocator.getSessionLinker()
            .link(runningSession, null, Incident.Type.ANR)
    }

    private fun reportRunningSessionIncidents() {
        val session = InstabugCore.getRunningSession()

        // If BG ANR collection is enabled, link the running session to BG ANRs
        session?.takeIf { BgAnrServiceLocator.getBgAnrGate().isEnabled() }?.let {
            BgAnrServiceLocator.getSessionLinker()
                .linkPending(it.id, Incident.Type.BG_ANR)
        }

        // If FG ANR collection is enabled, link the running session to ANRs
        session?.takeIf { BgAnrServiceLocator.getBgAnrGate().isFgAnrEnabled() }?.let {
            BgAnrServiceLocator.getSessionLinker()
                .linkPending(it.id, Incident.Type.ANR)
        }
    }

    private fun giveCleansingConsent() {
        // All three stores share the same MAX_SESSIONS of 3.
        BgAnrServiceLocator.getCrashesCacheDirectory().consentOnCleansing(MAX_SESSIONS)
        BgAnrServiceLocator.getReproScreenshotsCacheDirectory().consentOnCleansing(MAX_SESSIONS)
        BgAnrServiceLocator.getHubDataWatcher()
            .consentOnCleansing(MAX_SESSIONS)
    }

    internal companion object {
        private const val FEATURE_ID = 3
        private const val MAX_SESSIONS = 3
    }
}
