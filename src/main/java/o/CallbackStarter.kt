package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * Written for its caller o/LazySubscriber: starts a created (not yet running)
 * coroutine through its context's dispatcher. If starting it throws, the failure is handed to the
 * completion (the coroutine that owns it) and rethrown.
 */
object CallbackStarter {
    @JvmStatic
    fun startCancellable(start: Continuation<Unit>, completion: Continuation<*>) {
        try {
            start.intercepted().resume(Unit)
        } catch (e: Throwable) {
            @Suppress("UNCHECKED_CAST")
            (completion as Continuation<Any?>).resumeWith(kotlin.Result.failure(e))
            throw e
        }
    }
}
