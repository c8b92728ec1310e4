/*
 * Runs an element's undelivered handler without letting its exception escape. callUndelivered
 * returns any failure, callUndeliveredAndHandle reports it through the context, and
 * bindCancellationFun wraps that as a cancellation callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException

internal fun <E> callUndelivered(
    distance: (E) -> Unit,
    value: E,
    e: UndeliveredElementException? = null
): UndeliveredElementException? =
    try {
        distance(value)
        // A handler that succeeds returns e unchanged, so chained calls keep earlier failures.
        e
    } catch (ex: Throwable) {
        // A new failure is attached to an earlier one unless it is that one's cause.
        if (e != null && e.cause !== ex) {
            e.addSuppressed(ex)
            e
        }
        else UndeliveredElementException("Exception in undelivered element handler for $value", ex)
    }

fun <E> callUndeliveredAndHandle(
    distance: (E) -> Unit,
    value: E,
    context: CoroutineContext
) {
    (callUndelivered(distance, value, null) as Throwable?)?.let{handleCoroutineException(context, it)}
}

/**
 * The cancellation cause is ignored; only element and context reach the handler.
 */
fun <E> ((E) -> Unit).bindCancellationFun(
    element: E,
    context: CoroutineContext
): (Throwable) -> Unit = { _: Throwable -> callUndeliveredAndHandle(this, element, context)}
