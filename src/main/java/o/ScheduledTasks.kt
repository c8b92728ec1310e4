package o

import java.util.concurrent.ScheduledFuture

/**
 * Written for its caller o/ScheduledFutureCompleteListener, the compiled form of the
 * completion listener that internal/AppServiceConnection.Request.scheduleTimeout adds to its task
 * (`task -> timeout.cancel(false)`): once the task completes by any path, the pending timeout is
 * cancelled without interrupting one already running.
 */
object ScheduledTasks {
    object Callbacks {
        @JvmStatic
        fun onTaskComplete(scheduledFuture: ScheduledFuture<*>) {
            scheduledFuture.cancel(false)
        }
    }
}
