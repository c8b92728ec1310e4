// Stand-in for the Sendbird Chat SDK's message sync manager (SDK not served): the fetch limit per
// sync step, which the tree's chunk syncs take as their default (the stand-in's value), and the
// run of a sync a collection asks for: a new chunk is the tree's CreateMessageChunkSync, an
// extension to a target timestamp the tree's ExtendMessageChunkSync. The stand-in store answers
// in the process, so the sync runs at once; [onDone] follows it.
package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync
import com.sendbird.android.internal.caching.sync.ExtendMessageChunkSync
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.exception.SendbirdException

class MessageSyncManagerImpl(private val context: SendbirdContext?, private val channelManager: ChannelManager) {
    fun run(params: MessageSyncParams, onDone: () -> Unit) {
        val context = context ?: return
        val sync = when (params) {
            is MessageSyncLoopParams -> CreateMessageChunkSync(context, channelManager, params.channel, params.startingTs)
            is MessageSyncTargetTsParams -> ExtendMessageChunkSync(
                context, channelManager, params.channel,
                if (params.prevTargetTs < 0) Either.Left(0) else Either.Right(params.prevTargetTs),
                Either.Right(params.nextTargetTs)
            )
        }
        try {
            sync.run(null)
            onDone()
        } catch (e: SendbirdException) {
            Logger.dev(e)
        }
    }

    companion object {
        const val messageSyncFetchLimit: Int = 100
    }
}
