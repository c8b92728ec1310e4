// SafeCollector is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Runs [transform] against a [SafeCollector] over [downstream], then continues with
 * [downstream] when it is itself a [TransformCollector].
 */
class TransformCollector<T> (
        private val downstream: FlowCollector<T>,
        private val transform: suspend (downstream: FlowCollector<T>) -> Unit
) : FlowCollector<T> {

    /**
     * Builds a fresh SafeCollector from the current coroutine context on every call.
     */
    suspend fun collectTransformed() {
        val safeCollector = SafeCollector(downstream, coroutineContext)
        try {
            transform(safeCollector)
        } catch (e: Throwable) {
            // Release on the failing path too before rethrowing, so the SafeCollector is released
            // whether transform completes or throws.
            safeCollector.releaseIntercepted()
            throw e
        }
        safeCollector.releaseIntercepted()
        // A chain of TransformCollectors runs one after another, and only while each earlier
        // transform finishes without throwing.
        if (downstream is TransformCollector<*>) downstream.collectTransformed()
    }

    override suspend fun emit(value: T) {
        downstream.emit(value)
    }
}
