/*
 * Counts session replay events, flag-gated drops and error codes into one SessionAnalytics record,
 * and hands it to a SessionDataStore after each change. startSession creates the record and
 * shutdown clears it. While it is null, every mutation and save is skipped, so calls outside a
 * session leave the store untouched. Incoming flag ints pass two bit tests: the mask decides
 * whether an event is counted at all, and bit 0x80 decides whether a drop field is also changed.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionReplayLog
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.sessionreplay.monitoring.SessionReplayException2 as SessionReplayException

class SessionReplayMonitor(
    private val dataStore: SessionDataStore,
) : SessionReplayController {

    /**
     * Null outside a session; mutateAnalytics and updateAndSaveAnalytics both read it, so it also
     * acts as the switch for whether a session is active.
     */
    private var analytics: SessionAnalytics? = null

    // Returns the deepest SessionReplayException in the cause chain, including the throwable itself
    private fun findLoggingException(throwable: Throwable): SessionReplayException? {
        var loggingException: SessionReplayException? = null
        var rootCause: Throwable? = throwable

        while (rootCause != null) {
            if (rootCause is SessionReplayException) {
                loggingException = rootCause
            }
            rootCause = rootCause.cause
        }

        return loggingException
    }

    /**
     * For example, 32 and 160 gives 32 and 130 and 160 gives 128, so both pass, while 1 and 160
     * gives 0, so the caller returns early.
     */
    private fun hasFlag(flags: Int): Boolean = (flags and getFlagMask()) > 0

    override fun startSession(sessionId: String) {
        InstabugSDKLogger.v("IBG-SR", "[Monitoring] Initializing logging controller")
        analytics = SessionAnalytics(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2046, null)
    }

    override fun shutdown() {
        InstabugSDKLogger.v("IBG-SR", "[Monitoring] Shutting down logging controller")
        analytics = null
    }

    override fun logEvent(log: SessionReplayLog, flags: Int) {
        if (!hasFlag(flags)) return
        addLog(log = log)

        // This lambda runs only when flags is exactly 130; 129 sets the aggregate violation
        // instead, and 131 counts a sampling drop.
        mutateIfFlagged(flag = flags) { analytics ->
            analytics.sessionStorageViolationDrops += 1
        }

        updateAndSaveAnalytics()
    }

    override fun trackFlags(flags: Int) {
        if (!hasFlag(flags)) return

        // The screenshot count grows for any flag that passes the mask, whether or not a drop is
        // recorded below.
        mutateAnalytics { analytics ->
            analytics.screenshotsCount += 1
        }

        mutateIfFlagged(flag = flags) { analytics ->
            analytics.screenshotsStorageViolationDrops += 1
        }

        updateAndSaveAnalytics()
    }

    override fun logError(throwable: Throwable?) {
        if (throwable == null) return

        val exception = findLoggingException(throwable)

        if (exception != null) {
            mutateAnalytics { analytics ->
                analytics.errors.add(exception.errorCode)
            }
        }

        // Saves even when no SessionReplayException was found in the chain.
        updateAndSaveAnalytics()
    }

    override fun logConfigurations(configurations: SessionReplayTags) {
        mutateAnalytics { analytics ->
            analytics.errors.addAll(configurations.buildTags())
        }

        updateAndSaveAnalytics()
    }

    private fun addLog(log: SessionReplayLog) {
        // Log types other than the four listed change no counter.
        mutateAnalytics { analytics ->
            when (log.logType) {
                "IBG_LOG" -> analytics.ibgLogsCount += 1
                "NETWORK_LOG" -> analytics.networkLogsCount += 1
                "SCREENSHOT" -> analytics.screenshotsMetadataCount += 1
                "USER_STEP" -> analytics.userStepsCount += 1
            }
        }
    }

    private fun mutateIfFlagged(flag: Int, distance: (SessionAnalytics) -> Unit) {
        // Flags without bit 0x80, such as 32, change nothing here; a flag with 0x80 set that is
        // not 129 to 131, such as 128, matches no branch.
        if (!isFlagSet(flag)) return

        mutateAnalytics { analytics ->
            when (flag) {
                129 -> {
                    analytics.isAggregateStorageViolation = true
                }

                130 -> {
                    distance(analytics)
                }

                131 -> {
                    analytics.samplingDrops += 1
                }
            }
        }
    }

    private fun updateAndSaveAnalytics() {
        // Returns without storing when no session is active.
        val currentAnalytics = analytics?.let { SessionAnalytics.`copy$default`(it, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2047, null) } ?: return

        dataStore.store(currentAnalytics)
    }

    private fun mutateAnalytics(distance: (SessionAnalytics) -> Unit) {
        analytics?.let(distance)
    }

    // Flags handled by this monitor: bits 0x80 and 0x20
    private fun getFlagMask(): Int {
        return 160
    }

    // Drop flags carry bit 0x80
    private fun isFlagSet(flag: Int): Boolean {
        return (flag and 0x80) > 0
    }
}
