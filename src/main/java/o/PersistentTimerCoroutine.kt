/*
 * Under mainQueueMutex, logs the queued ids and calls schedulePersistentTimer only while the main
 * queue still holds events.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import kotlinx.coroutines.sync.withLock

internal suspend fun PersistentTimerCoroutine(
    outer: EventsMediator,
) {
    outer.mainQueueMutex.withLock {
        PluggerLog.d(
            "EventsMediator::setPersistentTimerTask",
            "mainQueue.:${outer.mainQueue.map { it.eventId }}"
        )
        if (outer.mainQueue.isNotEmpty()) {
            outer.schedulePersistentTimer()
        }
    }
}
