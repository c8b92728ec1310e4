/*
 * Detects the rating dialog shown in the activity whose simple name is
 * "PlayCoreDialogWrapperActivity" and reports how long it was visible as a session event.
 * a(String) records a start timestamp when that activity appears, and b(String) records a pause
 * timestamp and a wall-clock end timestamp when it goes away, then reports and clears the state.
 * a(Activity) attaches the keyboard duration detector on Android R and later. Timestamps are taken
 * on the caller's thread at once. Work then passes through an ordered IO queue that checks whether
 * detection is enabled, and then onto the session executor, where the three time fields are
 * written and read.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.h as SessionEvent
import com.instabug.library.sessionV3.configurations.e as RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.b as SessionConfigurations
import com.instabug.library.sessionV3.manager.a as SessionCoordinator
import com.instabug.library.sessionV3.providers.c as SessionDataProvider
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class RatingDialogDetector(
    private val sessionExecutor: Executor,
    private val sessionDataProvider: SessionDataProvider,
    private val keyboardDurationDetector: KeyboardDurationDetector,
    private val ratingDialogDetectionConfigs: RateDetectionConfigurations,
    private val sessionConfigurations: SessionConfigurations,
) : j {

    private companion object {
        private const val EXECUTOR_TAG = "RATING_DIALOG_EXECUTOR"
    }

    private var startTime: Long? = null
    private var pauseTime: Long? = null
    private var endTime: Long? = null

    /**
     * Null times become 0 here, but shouldReport rejects any value that is not positive, so the
     * defaults never reach the event. The duration is pause minus start in monotonic microseconds:
     * start 1_000_000 and pause 4_500_000 give 3_500_000.
     */
    private fun reportDetection() {
        val safePauseTime = pauseTime ?: 0L
        val safeStartTime = startTime ?: 0L
        val safeEndTime = endTime ?: 0L
        if (shouldReport()) {
            // Below Android R the detector is never attached to the activity, so a zero keyboard
            // duration is reported instead of reading it.
            val keyBoardDuration =
                if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                    keyboardDurationDetector.duration
                } else {
                    0L
                }
            val ratingDialogData = i(
                safeEndTime,
                safePauseTime - safeStartTime,
                keyBoardDuration
            )
            val ratingDialogEvent = SessionEvent.b(ratingDialogData)
            SessionCoordinator.a.a(ratingDialogEvent, true)
        }
    }

    /**
     * Enablement is checked when the queued task runs, not when it is posted. All tasks share one
     * ordered tag, so a start posted before an end is handled first.
     */
    private fun postWhenEnabled(runnable: () -> Unit) {
        PoolProvider.postOrderedIOTask(EXECUTOR_TAG) { if (isDetectionEnabled()) runnable() }
    }

    /**
     * Same enablement gate as postWhenEnabled, but the runnable is then posted to the main thread
     * rather than run on the IO queue.
     */
    private fun postMainTaskIfEnabled(runnable: () -> Unit) {
        PoolProvider.postOrderedIOTask(EXECUTOR_TAG) {
            if (isDetectionEnabled()) PoolProvider.postMainThreadTask(runnable)
        }
    }

    /**
     * Monotonic clock in microseconds: only differences between two such readings are meaningful.
     * This is why start and pause use it, while the end time comes from the epoch clock.
     */
    private fun getCurrentMicros(): Long = System.nanoTime() / 1000

    fun setEndTime(value: Long?) {
        endTime = value
    }

    fun setStartTime(value: Long?) {
        startTime = value
    }

    fun setPauseTime(value: Long?) {
        pauseTime = value
    }

    /**
     * Both the rating detection config and the session config must allow detection. Either one
     * being off drops every queued task.
     */
    private fun isDetectionEnabled(): Boolean =
        ratingDialogDetectionConfigs.isEnabled && sessionConfigurations.d()

    /**
     * All three times must be positive and pause must be strictly after start. The non-null
     * assertions hold because isValidTime already returned false for null.
     */
    private fun shouldReport() = sessionDataProvider.f() &&
            startTime.isValidTime() &&
            pauseTime.isValidTime() &&
            endTime.isValidTime() &&
            pauseTime!! > startTime!!

    /**
     * Null, zero and negative values all count as invalid.
     */
    private fun Long?.isValidTime() = this?.let { it > 0 } ?: false

    private fun isPlayCoreActivity(activityName: String?): Boolean {
        val targetActivityName = "PlayCoreDialogWrapperActivity"
        // Surrounding whitespace is ignored, but the comparison is otherwise exact and
        // case-sensitive. A null name never matches.
        return activityName?.trim() == targetActivityName
    }

    /**
     * Hands the activity to the session executor, so the class check and queueing happen off the
     * caller's thread.
     */
    override fun a(activity: Activity) {
        sessionExecutor.execute { trackActivity(activity = activity) }
    }

    private fun trackActivity(activity: Activity) {
        // Only the simple class name is compared, so any other activity returns without queueing
        // work.
        if (isPlayCoreActivity(activity::class.simpleName).not()) {
            return
        }

        postMainTaskIfEnabled {
            // Failures while attaching are reported and logged rather than thrown to the main
            // thread.
            runCatching {
                if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                    keyboardDurationDetector.attachToActivity(activity)
                } else {
                    InstabugSDKLogger.d("IBG-Core", "Skipping keyboard duration detection")
                }
            }.getOrElse {
                val errorMessage = constructErrorMessage("Error while initializing RatingDialogDetection ", it)
                InstabugCore.reportError(it, errorMessage)
                InstabugSDKLogger.e("IBG-Core", errorMessage, it)
            }
        }
    }

    override fun b(activityName: String?) {
        // Both timestamps are captured before any queueing, so delays in the IO queue or the
        // session executor do not inflate the measured duration. The end value is epoch
        // milliseconds scaled to microseconds.
        val savePauseTimeMills = getCurrentMicros()
        val saveEndTimeMills = System.currentTimeMillis() * 1000

        if (isPlayCoreActivity(activityName)) {
            postWhenEnabled {
                sessionExecutor.execute {
                    // Pause and end must be set before reportDetection reads them. resetState
                    // follows so the next dialog starts with no leftover times.
                    runCatching {
                        setPauseTime(savePauseTimeMills)
                        setEndTime(saveEndTimeMills)
                        reportDetection()
                        resetState()
                    }.getOrElse {
                        val errorMessage = constructErrorMessage("Error while ending RatingDialogDetection ", it)
                        InstabugCore.reportError(it, errorMessage)
                        InstabugSDKLogger.e("IBG-Core", errorMessage, it)
                    }
                }
            }
        }
    }

    override fun a(activityName: String?) {
        // The start time is captured immediately for the same reason as in b: queue delay must not
        // shift it.
        val saveStartTimeMills = getCurrentMicros()

        if (isPlayCoreActivity(activityName)) {
            postWhenEnabled { sessionExecutor.execute { setStartTime(saveStartTimeMills) } }
        }
    }

    /**
     * Clears the keyboard detector only on Android R and later, matching where it is attached. It
     * also nulls all three times so shouldReport fails until a new start arrives.
     */
    private fun resetState() {
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            keyboardDurationDetector.reset()
        }
        startTime = null
        pauseTime = null
        endTime = null
    }
}
