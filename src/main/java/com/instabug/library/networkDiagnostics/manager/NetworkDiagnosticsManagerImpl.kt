/*
 * Counts succeeded and failed requests into a NetworkDiagnosticsSnapshot of current and previous
 * counters, and saves it through NetworkDiagnosticsCache. Most state changes are queued on the
 * OrderedExecutorService under one key, so the counter updates, flushes and reports run one after
 * another; a crashed session end is the exception and runs on the caller's thread.
 * loadCachedDiagnostics must run first, because nothing is counted or reported while the snapshot
 * is null. Each counted request either saves after five unsaved requests or restarts a ten-second
 * timer, and a finished V3 session also saves. reportDiagnostics passes the previous counters to a
 * callback when their failure rate reaches 70%, then zeroes them.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCounters
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsSnapshot
import com.instabug.library.networkDiagnostics.model.totalRequests
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.f as DateFormatter
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.e as TodayProvider
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class NetworkDiagnosticsManagerImpl(
    private val executor: OrderedExecutorService,
    private val configurationProvider: NetworkDiagnosticsConfig,
    private val cachingManager: NetworkDiagnosticsCache,
    private val scheduledExecutor: ScheduledExecutorService,
    private val mainThreadExecutor: Executor,
) : NetworkDiagnosticsManager {

    /**
     * Null until loadCachedDiagnostics runs with the feature enabled. current accumulates new
     * counts, while previous is the set that reportDiagnostics reads.
     */
    private var diagnostics: NetworkDiagnosticsSnapshot? = null
    /**
     * Holds the single pending timed flush; each counted request replaces it. cancel(false) does
     * not interrupt a flush that is already running.
     */
    private var dumpTimer: ScheduledFuture<*>? = null
    private var eventSubscription: IBGDisposable? = null

    /**
     * Counts the requests since the last save; flushToCache writes nothing while it is zero.
     */
    private var requestCount: Int = 0

    /**
     * Runs on the caller's thread and leaves the in-memory snapshot as it is.
     */
    override fun clearCache() {
        cachingManager.clear()
    }

    override fun loadCachedDiagnostics() {
        runOnExecutor Action@{
            if (!configurationProvider.isNetworkDiagnosticsEnabled()) return@Action

            InstabugSDKLogger.v(
                LOG_TAG,
                "Loading cached network diagnostics"
            )

            this.diagnostics = cachingManager.load()

            // Subscribes only after the load, so a session-end flush has a snapshot to save.
            subscribeToSdkEvents()

            // Must come after the load, so the date check sees the cached counters.
            resetStaleDiagnostics()
        }
    }

    override fun onRequestSucceeded() {
        runOnExecutor {
            if (!configurationProvider.isNetworkDiagnosticsEnabled()) return@runOnExecutor

            // Without a loaded snapshot the request is ignored and does not count toward the
            // threshold.
            diagnostics?.let { wrapper ->
                requestCount++
                diagnostics = wrapper.copy(
                    current = wrapper.current.copy(succeededRequests = wrapper.current.succeededRequests + 1)
                )

                InstabugSDKLogger.d(LOG_TAG, "ND: Number of succeeded requests increased: ${diagnostics?.current}")

                // Decides between an immediate save and restarting the timer.
                evaluateThreshold()
            }
        }
    }

    override fun onRequestFailed() {
        runOnExecutor {
            if (!configurationProvider.isNetworkDiagnosticsEnabled()) return@runOnExecutor

            // Mirrors onRequestSucceeded, incrementing failedRequests instead.
            diagnostics?.let { wrapper ->
                requestCount++
                diagnostics = wrapper.copy(
                    current = wrapper.current.copy(failedRequests = wrapper.current.failedRequests + 1)
                )

                InstabugSDKLogger.d(LOG_TAG, "ND: Number of failed requests increased: ${diagnostics?.current}")

                evaluateThreshold()
            }
        }
    }

    /**
     * Called by the event handler when a V3 session finishes.
     */
    fun endSession(crashed: Boolean) {
        InstabugSDKLogger.v(
            LOG_TAG,
            "Session ended. Dumping network diagnostics to cache"
        )
        InstabugSDKLogger.d(LOG_TAG, "ND: $diagnostics")

        val sessionEndAction = SessionEndAction()

        // A crashed session is flushed right away instead of being queued on the executor.
        if (crashed) sessionEndAction() else runOnExecutor { sessionEndAction() }
    }

    fun subscribeToSdkEvents() {
        eventSubscription = IBGCoreEventSubscriber.subscribe(::handleSDKCoreEvents)
    }

    private fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        when (event) {
            IBGSdkCoreEvent.V3Session.V3SessionFinished -> {
                // This flag picks between the inline flush and the queued one.
                val crashed = SettingsManager.getInstance().isCrashedSession
                endSession(crashed)
            }

            else -> {}
        }
    }

    /**
     * When current's date differs from TodayProvider.a.a(), current becomes previous and a fresh
     * NetworkDiagnosticsCounters() replaces it; the old previous is dropped. For example, cached
     * current {3 succeeded, 7 failed} from another date becomes previous {3, 7}.
     */
    private fun resetStaleDiagnostics() {
        diagnostics?.let { wrapper ->
            if (wrapper.current.date != TodayProvider.a.a()) {
                diagnostics = NetworkDiagnosticsSnapshot(
                    current = NetworkDiagnosticsCounters(),
                    previous = wrapper.current
                )
            }
        }
    }

    /**
     * The feature flag is not checked here; a report depends only on a loaded snapshot and
     * previous's failure rate.
     */
    override fun reportDiagnostics(callback: NetworkDiagnosticsCallback) = runOnExecutor Action@{
        diagnostics?.let { wrapper ->
            val total = wrapper.previous.totalRequests

            if (!isFailureRateExceeded(total, wrapper.previous.failedRequests)) return@Action

            val date = DateFormatter.a(wrapper.previous.date, DATE_FORMAT)

            InstabugSDKLogger.v(
                LOG_TAG,
                "Calling NetworkDiagnosticsCallback with: Date \"s1\", Total requests count \"s2\", And failed requests count \"s3\""
                    .replace("\"s1\"", date)
                    .replace("\"s2\"", total.toString())
                    .replace("\"s3\"", wrapper.previous.failedRequests.toString())
            )

            // The callback captures the values from before the reset below, because wrapper still
            // refers to the old snapshot.
            mainThreadExecutor.execute {
                callback.onReady(date, total, wrapper.previous.failedRequests)
            }

            // Zeroing keeps the same previous counts from being reported twice; the zeroed state
            // is saved only by the next flush that has unsaved requests.
            diagnostics = wrapper.copy(
                previous = wrapper.previous.copy(
                    succeededRequests = 0,
                    failedRequests = 0
                )
            )
        }
    }

    private fun isFailureRateExceeded(
        total: Int,
        failedRequests: Int,
    ): Boolean {
        // Avoids dividing by zero when previous holds no requests.
        if (total <= 0) {
            return false
        }

        // For example, 7 failed of 10 gives 0.7, which meets the inclusive threshold and reports;
        // 6 of 10 gives 0.6 and does not.
        val requestsRate = failedRequests / total.toFloat()

        return requestsRate >= FAILURE_THRESHOLD
    }

    /**
     * Cancels the pending timed dump and flushes diagnostics to cache.
     */
    private inner class SessionEndAction : () -> Unit {
        /**
         * Runs on whichever thread invokes it: the caller for crashed sessions, otherwise the
         * executor.
         */
        override operator fun invoke() {
            cancelDumpTimer()
            flushToCache()
        }
    }

    private fun evaluateThreshold() {
        // Each counted request pushes the timed flush back. For example, requests at 0s, 4s and 8s
        // flush at 18s unless two more arrive first.
        cancelDumpTimer()

        // Five unsaved requests save right away and start no new timer.
        if (requestCount >= REQUEST_THRESHOLD) {
            InstabugSDKLogger.v(
                LOG_TAG,
                "Request count threshold reached. Dumping network diagnostics to cache"
            )
            InstabugSDKLogger.d(LOG_TAG, "ND: $diagnostics")

            flushToCache()
        } else {
            startDumpTimer()
        }
    }

    private fun cancelDumpTimer() {
        dumpTimer?.cancel(false)
        dumpTimer = null
    }

    private fun flushToCache() {
        // Skips the write when nothing has arrived since the last save, such as a timer firing
        // after a threshold flush.
        if (requestCount <= 0) return

        diagnostics?.let {
            cachingManager.save(it)

            // The count resets only after an actual save.
            resetRequestCount()
        }
    }

    private fun resetRequestCount() {
        requestCount = 0
    }

    fun startDumpTimer() {
        dumpTimer = scheduledExecutor.schedule(
            Runnable {
                // The scheduler thread only queues the flush, so it runs in order with the counter
                // updates.
                runOnExecutor {
                    InstabugSDKLogger.v(
                        LOG_TAG,
                        "Network diagnostics timed dumping to cache"
                    )
                    InstabugSDKLogger.d(LOG_TAG, "ND: $diagnostics")

                    flushToCache()
                }
            },
            DUMP_DELAY_MILLIS.toLong(),
            TimeUnit.MILLISECONDS
        )
    }

    private fun runOnExecutor(runnable: Runnable) {
        executor.execute("NetworkDiagnostics", runnable)
    }

    companion object {

        private const val LOG_TAG = "IBG-Core"

        /**
         * Unsaved requests that force an immediate save.
         */
        private const val REQUEST_THRESHOLD = 5

        private const val FAILURE_THRESHOLD = 0.7f

        private const val DATE_FORMAT = "dd-MM-yyyy"

        /**
         * Idle time after the last counted request before the timed save runs.
         */
        private const val DUMP_DELAY_MILLIS = 10000

    }
}
