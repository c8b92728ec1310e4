// Stand-in for the Sendbird Chat SDK's message sync base (SDK not served), under the tree's
// CreateMessageChunkSync and ExtendMessageChunkSync: one step fetches up to fetchLimit of the
// channel's sent messages from the stand-in store, going back (PREV) or forward (NEXT) from a
// timestamp; steps repeat for a loop count (Either.Left) or until a target timestamp is passed
// (Either.Right). Each step's chunk is merged into the channel's chunk; the run's chunk is returned.
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.atomic.AtomicLong

enum class SyncLifeCycle { CREATED, RUNNING, DONE, DISPOSED }

fun interface RunLoopHandler<T> {
    fun onNext(result: T)
}

internal abstract class MessageSync(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
    val channel: BaseChannel,
    val startingTs: Long,
    val prevLoopCountOrTargetTs: Either<Int, Long>,
    val nextLoopCountOrTargetTs: Either<Int, Long>,
    val fetchLimit: Int
) {
    enum class Direction { PREV, NEXT }

    abstract val tag: String
    val createdAt = AtomicLong(System.currentTimeMillis())
    protected var runLoopHandler: RunLoopHandler<MessageSyncResult>? = null

    @Volatile
    var lifeCycle: SyncLifeCycle = SyncLifeCycle.CREATED
        private set

    protected fun changeLifecycle(lifeCycle: SyncLifeCycle) {
        this.lifeCycle = lifeCycle
    }

    abstract fun run(handler: RunLoopHandler<MessageSyncResult>?)

    abstract fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync

    /**
     * Syncs from [ts] in [direction]; with [mergeEachStep] each step's chunk goes into the
     * channel's chunk. Null when nothing was synced.
     */
    protected fun runInDirection(direction: Direction, ts: Long, mergeEachStep: Boolean = true): MessageChunk? {
        val group = channel as? GroupChannel ?: return null
        val limit = if (direction == Direction.PREV) prevLoopCountOrTargetTs else nextLoopCountOrTargetTs
        var from = ts
        var loops = 0
        var result: MessageChunk? = null
        while (true) {
            val sent = synchronized(group) { group.messages.filter { it.sendingStatus == SendingStatus.SUCCEEDED } }
            val page = if (direction == Direction.PREV) sent.filter { it.createdAt < from }.sortedBy { it.createdAt }.takeLast(fetchLimit)
            else sent.filter { it.createdAt > from }.sortedBy { it.createdAt }.take(fetchLimit)
            val more = page.size >= fetchLimit
            val step = when {
                direction == Direction.PREV && page.isEmpty() && from == Long.MAX_VALUE -> null
                direction == Direction.PREV ->
                    MessageChunk(page.firstOrNull()?.createdAt ?: from, if (from == Long.MAX_VALUE) page.last().createdAt else from, !more)
                else -> MessageChunk(from, page.lastOrNull()?.createdAt ?: from)
            }
            result = mergedOrNew(result, step)
            if (mergeEachStep && step != null) group.updateMessageChunk(step)
            loops++
            if (page.isNotEmpty()) from = if (direction == Direction.PREV) page.first().createdAt else page.last().createdAt
            val again = more && when (limit) {
                is Either.Left -> loops < limit.value
                is Either.Right -> if (direction == Direction.PREV) from > limit.value else from < limit.value
            }
            runLoopHandler?.onNext(MessageSyncResult(direction, result, again))
            if (!again) return result
        }
    }

    override fun toString(): String =
        "MessageSync(channel=${channel.url}, startingTs=$startingTs, prev=$prevLoopCountOrTargetTs, next=$nextLoopCountOrTargetTs, lifeCycle=$lifeCycle)"
}
