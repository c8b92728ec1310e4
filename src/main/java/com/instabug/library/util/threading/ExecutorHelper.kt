@file:JvmName("ExecutorHelper")

package com.instabug.library.util.threading

import com.instabug.library.apichecker.ReturnableRunnable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

/**
 * Submits [runnable] to this [ThreadPoolExecutor] and waits for its result
 * using [java.util.concurrent.Future.get].
 *
 * @param runnable that needs to run on the executor's thread
 *
 * @return the value returned by [runnable], or `null` if it failed
 * or the wait was interrupted
 */
fun ThreadPoolExecutor.executeAndGet(runnable: ReturnableRunnable<*>): Any? =
    try {
        // get() blocks the calling thread until the task has run.
        submit<Any?> {
            runSafely(runnable)
        }.get()
    } catch (e: ExecutionException) {
        e.printStackTrace()
        null
    } catch (e: InterruptedException) {
        e.printStackTrace()
        null
    }

/**
 * Runs a [ReturnableRunnable], logging any error it throws and reporting
 * out-of-memory errors; returns `null` on failure.
 */
private fun runSafely(runnable: ReturnableRunnable<*>): Any? =
    try {
        // A null returned by the runnable cannot be told apart from a failure.
        runnable.run()
    } catch (error: Throwable) {
        // Every Throwable is caught, so the runnable's failures reach executeAndGet's caller as
        // null, not as an exception.
        defensiveLog(error)

        if (error is OutOfMemoryError) {
            reportOOM(error)
        }

        null
    }
