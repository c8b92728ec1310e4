// Stand-in for the Sendbird Chat SDK's channel manager (SDK not served): its channel cache is the
// stand-in store's channel table; the cache's own record of a channel is its synced chunk. The
// store keeps only sent messages, so there are no pending or failed ones to list or delete.
package com.sendbird.android.internal.channel

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.network.commands.RequestQueue
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ThreadInfoUpdateEvent

class ChannelManager {
    val channelCacheManager = ChannelCacheManager(this)
    val requestQueue: RequestQueue get() = SendbirdChat.context?.requestQueue ?: RequestQueue()
}

class ChannelCacheManager(private val channelManager: ChannelManager) {
    val messageSyncManager: MessageSyncManagerImpl get() = MessageSyncManagerImpl(SendbirdChat.context, channelManager)

    @JvmOverloads
    fun upsertChannel(channel: BaseChannel, fromEvent: Boolean = false) {
        if (channel is GroupChannel) SendbirdChat.channels[channel.url] = channel
    }

    fun getChannelFromCache(channelUrl: String): BaseChannel? = SendbirdChat.channel(channelUrl)

    /** The channel an API answer describes: the store's record. */
    fun createChannel(channelType: ChannelType, json: JsonElement, isDirty: Boolean, fromApi: Boolean): BaseChannel =
        json.asJsonObject.get("channel_url")?.asString?.let { SendbirdChat.channel(it) }
            ?: throw SendbirdException("Channel not found.", SendbirdException.ERR_NOT_FOUND)

    fun createChannels(channelType: ChannelType, json: List<JsonObject>, isDirty: Boolean, fromApi: Boolean): List<BaseChannel> =
        json.map { createChannel(channelType, it, isDirty, fromApi) }

    fun deleteChannels(channelUrls: List<String>) = channelUrls.forEach { deleteChannel(it, false) }

    /** Drops the cache's record of the channel (its synced chunk). */
    fun deleteChannel(channelUrl: String, isPublic: Boolean) {
        SendbirdChat.channel(channelUrl)?.clearMessageChunk()
    }

    /** The stand-in keeps no order of collection use (its cache is never trimmed). */
    fun updateMessageCollectionLastAccessedAt(channelUrl: String) {}

    fun loadMessage(channelUrl: String, messageId: Long): BaseMessage? =
        SendbirdChat.channel(channelUrl)?.let { c -> synchronized(c) { c.messages.firstOrNull { it.messageId == messageId } } }

    fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> = emptyList()
    fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> = emptyList()
    fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> = emptyList()
    fun deleteAllFailedMessages(channel: BaseChannel) {}
}

/** A collection's own channel handler (thread info updates besides the public events). */
abstract class InternalGroupChannelHandler : GroupChannelHandler() {
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
}

class MutedInfoResult(val isMuted: Boolean, val description: String?, val startAt: Long, val endAt: Long, val remainingDuration: Long)
