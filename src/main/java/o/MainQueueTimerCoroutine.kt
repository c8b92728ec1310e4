/*
 * Under mainQueueMutex, drains the main queue into one batch, dispatches it and cancels the
 * persistent timer. An empty queue leaves the timer running.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import kotlinx.coroutines.sync.withLock

internal suspend fun mainQueueTimer(outer: EventsMediator) {
    outer.mainQueueMutex.withLock {
        val toProcess = outer.mainQueue
        if (toProcess.isNotEmpty()) {

            // Move the queued events into one batch and dispatch it
            val machineModel = outer.drainMainQueue()
            // toProcess refers to this same list, so clearing here empties it before the lock is
            // released.
            outer.mainQueue.clear()

            PluggerLog.d(
                "EventsMediator",
                "Before Dispatch from BATCH timer, Ids: ${EventsMediator.formatIds(machineModel.events)}"
            )

            outer.dispatchBatch(machineModel)
            outer.cancelPersistentTimer()
        }
    }
}
