// Stand-in for the Sendbird Chat SDK's collection helpers (SDK not served): the executor and
// callback-thread extensions, the atomic long and the one-shot timer the tree's
// BaseMessageCollection calls. The stand-in store answers in the process, so a collection's work
// runs on the caller's thread while its executor is not shut down; callbacks then run through
// runOnThreadOption (the main thread).
@file:JvmName("CollectionUtils")
package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong

/** Runs [block] unless the executor is shut down; null then. */
internal fun ExecutorService.submitIfEnabled(block: () -> Unit): Future<Unit>? {
    if (isShutdown) return null
    block()
    return CompletableFuture.completedFuture(Unit)
}

/** The receiver's callback on the main thread (at once when already there); nothing when null. */
@JvmName("runOnThreadOptionOf")
internal fun <T> T?.runOnThreadOption(block: (T) -> Unit) = runOnThreadOption(this, block)

/** The sent forms of messages that moved from pending or failed to succeeded. */
internal fun List<MessageUpsertResult>.filterMapToSentMessages(): List<BaseMessage> = filter {
    it.type == MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED || it.type == MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
}.map { it.upsertedMessage }

class AtomicLongEx(initial: Long) {
    private val value = AtomicLong(initial)
    fun get(): Long = value.get()
    fun set(v: Long) = value.set(v)
    fun setIfBigger(v: Long): Boolean = value.getAndAccumulate(v) { a, b -> maxOf(a, b) } < v
    fun setIfSmaller(v: Long): Boolean = value.getAndAccumulate(v) { a, b -> minOf(a, b) } > v
}

/** Calls its handler once, [timeout] ms after [once], on the main looper; [stop] cancels. */
class TimeoutScheduler(private val name: String, private val timeout: Long, private val handler: TimeoutEventHandler) {
    fun interface TimeoutEventHandler { fun onTimeout(obj: Any?) }

    private val main = Handler(Looper.getMainLooper())
    private val fire = Runnable { handler.onTimeout(null) }

    fun once() {
        main.postDelayed(fire, timeout)
    }

    fun stop(mayInterruptIfRunning: Boolean) {
        main.removeCallbacks(fire)
    }

    override fun toString(): String = "TimeoutScheduler($name, $timeout)"
}
