package o

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Written for the first commit's caller o/LazySubscriber (a copy of the lazily started coroutine
 * kotlinx.coroutines' launch builds, whose standalone base is private to the library): a coroutine
 * with no result, a child of the job in parentContext, created active or not. As with launch, an
 * exception that fails it goes to the context's CoroutineExceptionHandler (or the thread's
 * uncaught-exception handler).
 */
@OptIn(InternalCoroutinesApi::class)
abstract class BaseCoroutine(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
