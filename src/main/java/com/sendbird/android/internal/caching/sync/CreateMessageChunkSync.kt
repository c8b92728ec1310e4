/*
 * Makes sure a channel's message chunk covers a given timestamp, and syncs messages around that
 * timestamp only when it does not. run takes this instance's lock and returns early when the
 * current chunk already contains startingTs. Otherwise it builds a chunk from a NEXT pass and a
 * PREV pass in createNewChunk. It then merges that chunk into the channel's chunk through
 * tryMergeWithCurrentChunk, or, if merging fails, replaces an older chunk, and upserts the channel
 * into the cache whenever the chunk changes. The lifecycle moves from RUNNING to DONE, or to
 * DISPOSED when an Exception is wrapped and rethrown.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * Creates only message chunk.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context = context,
    channelManager = channelManager,
    channel = channel,
    startingTs = startingTs,
    prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
    fetchLimit = fetchLimit
) {

    /**
     * Falls back to an empty string when the runtime class has no simple name.
     */
    override val tag: String get() = this::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>?) {
        // The whole run is serialized on this instance, so concurrent run calls on the same object
        // cannot interleave the handler assignment, the lifecycle changes or the chunk swap.
        synchronized(this@CreateMessageChunkSync) {
            this.runLoopHandler = handler

            // Null when no chunk is stored yet, or when eitherGroupOrFeed yields null for this
            // channel.
            val currentChunk: MessageChunk? = eitherGroupOrFeed(channel) { groupChannel ->
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs")
                groupChannel.messageChunk
            }

            // A null chunk compares as false here, so a channel without a chunk always goes on to
            // sync.
            if (currentChunk?.contains(startingTs) == true) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($currentChunk) and chunk contains the startingTs($startingTs)")
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }

            // RUNNING is set only once a fetch is actually needed; the early exit above goes
            // straight to DONE.
            changeLifecycle(SyncLifeCycle.RUNNING)
            try {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")

                // create new chunk
                val newChunk = createNewChunk(startingTs)
                // Neither direction produced a chunk, so the channel stays untouched and the sync
                // still ends as DONE.
                if (newChunk == null) {
                    changeLifecycle(SyncLifeCycle.DONE)
                    return
                }

                // swap current to new chunk
                if (!tryMergeWithCurrentChunk(newChunk)) {
                    // After a failed merge, the new chunk replaces the current one only if the
                    // current one is older; when there is no current chunk, or the current one is
                    // newer, nothing changes.
                    if (currentChunk != null && currentChunk.isOlderThan(newChunk)) {
                        eitherGroupOrFeed(channel) { groupChannel ->
                            Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.messageChunk}")
                            groupChannel.resetMessageChunk(newChunk)
                        }
                        // Persists the replaced chunk through the cache, as the merge path does.
                        channelManager.channelCacheManager.upsertChannel(channel)
                    }
                }
            } catch (e: Exception) {
                // Any Exception ends the sync as DISPOSED and surfaces as a SendbirdException that
                // wraps the cause.
                val exception = SendbirdException(e)
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw exception
            } catch (t: Throwable) {
                // Other throwables mark the sync DONE instead and propagate unwrapped.
                changeLifecycle(SyncLifeCycle.DONE)
                throw t
            }
            changeLifecycle(SyncLifeCycle.DONE)
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${eitherGroupOrFeed(channel) { it.messageChunk }}")
        }
    }

    /**
     * Creates a new chunk by syncing from the given timestamp in both directions
     * (the next direction only when [ts] is not [Long.MAX_VALUE]).
     *
     * @return the merged chunk, or null if none could be created
     */
    @Throws(Exception::class)
    private fun createNewChunk(ts: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $ts")
        // Long.MAX_VALUE means the sync starts from the newest end, so only PREV runs; for
        // example, a ts of 1000 runs NEXT and then PREV, both from 1000.
        val nextChunk = if (ts != Long.MAX_VALUE) runInDirection(Direction.NEXT, ts, false) else null
        val prevChunk = runInDirection(Direction.PREV, ts, false)
        // mergedOrNew combines the two directional results; a null result means no chunk could be
        // built from either side.
        val newChunk = mergedOrNew(nextChunk, prevChunk)
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    /**
     * Tries to merge the newly created chunk with the current chunk (stored in GroupChannel)
     * and stores the channel if merged.
     *
     * @param newChunk The newly created chunk
     *
     * @return true if merged
     */
    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean {
        // Yields false when eitherGroupOrFeed gives null for the channel, which sends the caller
        // to the replace check.
        return eitherGroupOrFeed(channel) { groupChannel ->
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk")
            // The channel is upserted only when updateMessageChunk reports a merge; otherwise the
            // stored chunk and the cache are left alone.
            if (groupChannel.updateMessageChunk(newChunk)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.messageChunk}")
                channelManager.channelCacheManager.upsertChannel(channel)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        // The copy keeps this instance's createdAt value instead of a fresh creation time.
        return CreateMessageChunkSync(context, channelManager, channel, startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit).also {
            it.createdAt.set(this.createdAt.get())
        }
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
