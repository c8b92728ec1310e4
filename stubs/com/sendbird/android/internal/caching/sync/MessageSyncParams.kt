// Stand-in for the Sendbird Chat SDK's message sync requests (SDK not served): what the tree's
// BaseMessageCollection asks the sync manager for (a chunk from a timestamp, or an extension of
// the chunk to a target timestamp) and why.
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

enum class MessageSyncTrigger { CONSTRUCTOR, DISPOSE }

sealed class MessageSyncParams(val channel: BaseChannel, val trigger: MessageSyncTrigger)

/** A new chunk synced back from [startingTs]. */
class MessageSyncLoopParams(channel: BaseChannel, trigger: MessageSyncTrigger, val startingTs: Long) :
    MessageSyncParams(channel, trigger) {
    override fun toString(): String = "MessageSyncLoopParams(${channel.url}, $trigger, $startingTs)"
}

/** The chunk extended back to [prevTargetTs] (-1: not back) and forward to [nextTargetTs]. */
class MessageSyncTargetTsParams(channel: BaseChannel, trigger: MessageSyncTrigger, val prevTargetTs: Long, val nextTargetTs: Long) :
    MessageSyncParams(channel, trigger) {
    override fun toString(): String = "MessageSyncTargetTsParams(${channel.url}, $trigger, $prevTargetTs, $nextTargetTs)"
}
