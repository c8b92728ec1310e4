/*
 * Suspends coroutines for a set number of milliseconds or until cancellation. delayFor asks
 * findRebindCallback for the Delay that will resume it. computeOffset turns a Duration into whole
 * milliseconds of that kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.suspendCancellableCoroutine

object DelayUtils {

    // Suspends until the calling coroutine is cancelled
    suspend fun suspendForever(): Nothing =
        suspendCancellableCoroutine { /* never resumed */ }

    suspend fun delayFor(timeoutMillis: Long) {
        // Zero or negative timeouts return at once without suspending, so no cancellation check
        // happens either.
        if (timeoutMillis <= 0L) return
        return suspendCancellableCoroutine<Unit> { cont ->
            // Long.MAX_VALUE means wait until cancelled
            if (timeoutMillis < Long.MAX_VALUE) {
                // Resumes cont after timeoutMillis on the interceptor's own Delay when it
                // implements one, otherwise on DefaultDelay.
                findRebindCallback(cont.context).scheduleResumeAfterDelay(timeoutMillis, cont)
            }
        }
    }

    fun findRebindCallback(holder: CoroutineContext): Delay =
        (holder.get(ContinuationInterceptor) as? Delay) ?: DefaultDelay

    // Whole milliseconds of a positive duration, at least 1; 0 otherwise
    fun computeOffset(timeout: Duration): Long = when {
        // For example, 500 microseconds rounds down to 0 ms and is raised to 1, and 2.7 s gives
        // 2700.
        timeout > Duration.ZERO -> timeout.inWholeMilliseconds.coerceAtLeast(1L)
        else -> 0L
    }
}
