/*
 * On any uncaught coroutine failure, schedules the mediator's persistent timer and then calls
 * handleCoroutineFailure, whatever the context or exception.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EventsMediatorExceptionHandler(
    handler: CoroutineExceptionHandler.Instrument,
    private val outer: EventsMediator
) : PoolingContainerListener(handler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        outer.schedulePersistentTimer()
        outer.handleCoroutineFailure()
    }
}
