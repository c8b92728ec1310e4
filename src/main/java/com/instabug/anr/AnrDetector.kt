/*
 * Manages one background thread reference in anrThread, starting it from b() or a Features event
 * and interrupting it from a(), c() or a refresh that finds the feature off. A start needs no
 * existing thread, anrConfiguration.e() true, at least one started activity and Instabug enabled.
 * On API 30 and up with anrConfiguration.a() true, a(), c(), a(context) and b() return early.
 * Cached reports are sent on IO tasks, and each report passed to a(anr) is cached before an upload
 * starts.
 */
package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.commons.i as h
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

class AnrDetector : h, a {

    private var anrThread: c? = null
    private var appContext: Context? = null

    private val commonsConfigurations: com.instabug.commons.configurations.d by lazy { com.instabug.anr.di.a.a.a() }
    private val anrConfiguration: com.instabug.anr.configuration.b by lazy {
        com.instabug.anr.di.a.b()
    }

    /**
     * Needs both parts; below API 30 the configuration value is not consulted.
     */
    private val isAnrBlocked
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && anrConfiguration.a()

    /**
     * Checked before each start, so a new thread is only made while anrThread is null.
     */
    private val canStartWatchdog
        get() = anrThread == null && isAnrConfigEnabled && hasStartedActivities

    private val hasStartedActivities get() = InstabugCore.getStartedActivitiesCount() > 0

    private val isAnrConfigEnabled get() = anrConfiguration.e()

    override fun b(context: Context) {
        appContext = context
        commonsConfigurations.a()
    }

    override fun a() {
        if (isAnrBlocked) return

        // Interrupts the thread and clears the reference, as c() does.
        anrThread?.interrupt()
        anrThread = null
    }

    override fun c() {
        if (isAnrBlocked) return

        anrThread?.interrupt()
        anrThread = null
    }

    override fun a(context: Context) {
        if (isAnrBlocked) return

        // Runs on an IO task; unlike onNetworkActivated it skips com.instabug.crash.utils.a.a().
        PoolProvider.postIOTask { sendCachedReportsIfEnabled() }
    }

    override fun b() {
        if (isAnrBlocked) return

        startWatchdogIfAllowed()
    }

    override fun a(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> onNetworkActivated()
            is IBGSdkCoreEvent.FeaturesFetched -> processFeatures(sdkCoreEvent.response)
            is IBGSdkCoreEvent.Features -> refreshWatchdog()
            else -> {}
        }
    }

    private fun onNetworkActivated() {
        if (anrConfiguration.e()) {
            PoolProvider.postIOTask { sendCachedReports() }
        }
    }

    private fun processFeatures(featuresResponse: String) {
        // Parsing comes before the refresh on the same task, so refreshWatchdog reads the newly
        // parsed flags.
        PoolProvider.postIOTask {
            commonsConfigurations.a(featuresResponse)
            refreshWatchdog()
        }
    }

    override fun a(anr: com.instabug.anr.model.a) {
        // Applied before caching, so the stored report carries this value.
        anr.a(1)

        com.instabug.anr.cache.a.a(anr)
        com.instabug.anr.network.b.a().start()
    }

    private fun refreshWatchdog() {
        if (isAnrBlocked || !isAnrConfigEnabled) {
            anrThread?.interrupt()
            anrThread = null
        } else {
            startWatchdogIfAllowed()
        }
    }

    private fun startWatchdogIfAllowed() {
        if (canStartWatchdog) {
            startWatchdog()
        }
    }

    private fun startWatchdog() {
        // Returning here leaves anrThread null, so a later b() or Features event can try again.
        if (!Instabug.isEnabled()) return

        val model = com.instabug.anr.model.a.b()
        val listener = com.instabug.anr.d()
        anrThread = com.instabug.anr.c(
            this,
            model,
            listener,
        )
        anrThread?.start()
    }

    private fun sendCachedReports() {
        com.instabug.crash.utils.a.a()

        // The upload starts only when the cached report count is above zero.
        if (com.instabug.anr.cache.a.b() > 0) {
            com.instabug.anr.network.b.a().start()
        }
    }

    private fun sendCachedReportsIfEnabled() {
        if (isAnrConfigEnabled && com.instabug.anr.cache.a.b() > 0) {
            com.instabug.anr.network.b.a().start()
        }
    }
}
