/*
 * Extends a group or feed channel's cached message chunk at both ends by running a sync from its
 * newest edge and then from its oldest edge, under a lock on the instance. Each direction stops
 * according to a loop count or a target timestamp, one per side. Lifecycle moves to RUNNING, then
 * to DONE on success or DISPOSED on an exception or when no chunk is found. Failures reach the
 * caller as SendbirdException.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * The syncing process for extend sync of the message by using ts range.
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    limit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs = -1,
    prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
    fetchLimit = limit
) {
    override val tag: String
        get() = this::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>?) {
        // Serializes run calls on the same instance, so a handler and lifecycle changes from one
        // run cannot interleave with another.
        synchronized(this) {
            this.runLoopHandler = handler
            // The lambda's result becomes the chunk, and RUNNING is set only inside it.
            val chunk = channel.eitherGroupOrFeed { groupChannel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "MessageChunkExtendSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}"
                )
                changeLifecycle(SyncLifeCycle.RUNNING)
                groupChannel.messageChunk
            }
            if (chunk != null) {
                var throwable: SendbirdException? = null
                try {
                    Logger.devt(PredefinedTag.MESSAGE_SYNC, "extending the chunk $chunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]")
                    // The newer edge is extended first from latestTs, then the older edge from
                    // oldestTs, so an exception in the NEXT pass skips the PREV pass.
                    runInDirection(Direction.NEXT, chunk.latestTs)
                    runInDirection(Direction.PREV, chunk.oldestTs)
                } catch (e: Exception) {
                    // Ordinary exceptions are wrapped so callers see a SendbirdException, and the
                    // lifecycle becomes DISPOSED below.
                    throwable = SendbirdException(e)
                } catch (t: Throwable) {
                    // Throwables that are not Exceptions mark the sync DONE and are rethrown
                    // unchanged.
                    changeLifecycle(SyncLifeCycle.DONE)
                    throw t
                }
                if (throwable != null) {
                    changeLifecycle(SyncLifeCycle.DISPOSED)
                    throw throwable
                }
                changeLifecycle(SyncLifeCycle.DONE)
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
                )
            } else {
                // 만약 chunk가 없다면 항상 sync 를 dispose 한다.
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }
    }

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        ts: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        limit: Int
    ): MessageSync {
        // The ts argument is not passed on, so the copy also starts at -1; it keeps this
        // instance's createdAt.
        return ExtendMessageChunkSync(
            context,
            channelManager,
            channel,
            prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs,
            limit
        ).also { it.createdAt.set(createdAt.get()) }
    }

    override fun toString(): String = "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
}
