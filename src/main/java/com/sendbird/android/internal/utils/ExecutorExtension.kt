/*
 * Wraps the JDK executor calls so that submitting, executing or scheduling work on an executor
 * that is shut down or terminated returns null or does nothing instead of throwing. Each of these
 * calls first checks isEnabled, and any exception from the executor, such as a rejected task, is
 * swallowed and turned into null. One variant runs the task on the calling thread when it cannot
 * be queued. The shutdown helpers stop the executor, then wait a bounded time and log if it has
 * not finished.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Logs only in the disabled case, then reports whether new work can still be accepted.
 */
internal fun ExecutorService.isEnabled(): Boolean {
    if (isShutdown || isTerminated) {
        Logger.dev(
            "isEnabled ${this@isEnabled}: shutdown=${isShutdown}, terminated=${isTerminated}"
        )
    }
    return !isShutdown && !isTerminated
}

internal fun <T> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) submit(task) else null
    } catch (e: Exception) {
        null
    }
}

/**
 * The task runs synchronously on the caller's thread when the receiver is null, disabled or
 * rejects the submission. Its result is then discarded and null returned, and exceptions thrown by
 * the task propagate to the caller.
 */
internal fun <T> ExecutorService?.submitIfEnabledOrCall(task: Callable<T>): Future<T>? {
    if (this == null) {
        task.call()
        return null
    }
    if (!isEnabled()) {
        task.call()
        return null
    }
    return try {
        submit(task)
    } catch (e: Exception) {
        task.call()
        null
    }
}

internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) execute(runnable)
    } catch (e: Exception) {
    }
}

/**
 * A null receiver gives null through the safe call.
 */
internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(
    task: Callable<T>,
    delay: Long,
    unit: TimeUnit
): Future<T>? {
    return try {
        if (this?.isEnabled() == true) {
            schedule(task, delay, unit)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? =
    (this as ExecutorService).submitIfEnabled(task)

internal fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(
    task: Runnable,
    initialDelay: Long,
    delay: Long,
    unit: TimeUnit
): ScheduledFuture<*>? {
    return try {
        if (isEnabled()) {
            scheduleAtFixedRate(task, initialDelay, delay, unit)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Tasks already queued keep running. Waiting stops after the timeout or on interrupt, and both
 * cases are only logged.
 */
internal fun ExecutorService.shutdownAndAwait(timeoutMilli: Long = 100L) {
    shutdown()
    try {
        if (!awaitTermination(timeoutMilli, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeoutMilli ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
}

/**
 * Returns the queued tasks that never started.
 */
internal fun ExecutorService.shutdownNowAndAwait(timeoutMilli: Long = 100L): List<Runnable> {
    val runnables = shutdownNow()
    try {
        if (!awaitTermination(timeoutMilli, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeoutMilli ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
    return runnables
}

/**
 * Calling shutdown right after submit still lets the submitted call run. The single thread then
 * ends once it finishes.
 */
internal fun <T> NamedExecutors.submitOnce(threadNamePrefix: String, call: Callable<T>): Future<T> {
    val executor = newSingleThreadExecutor(threadNamePrefix)
    return executor.submit(call).also {
        executor.shutdown()
    }
}
