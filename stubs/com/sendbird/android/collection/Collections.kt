// Stand-in for the Sendbird Chat SDK's channel and message collections (SDK not served): a channel
// collection pages through the stand-in store and, on each connection, reports the channels
// changed since its last change logs (the tree's ChannelChangeLogsResult); a message collection is the tree's
// BaseMessageCollection over the stand-in's message repository.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsResult
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams

enum class CollectionEventSource {
    CHANNEL_CHANGELOG, CHANNEL_REFRESH, EVENT_CHANNEL_CHANGED, MESSAGE_CHANGELOG, MESSAGE_FILL, EVENT_MESSAGE_RECEIVED,
    EVENT_MESSAGE_SENT, EVENT_MESSAGE_UPDATED, EVENT_REACTION_UPDATED, EVENT_THREAD_INFO_UPDATED, EVENT_USER_UNMUTED,
    LOCAL_MESSAGE_PENDING_CREATED, LOCAL_MESSAGE_FAILED, LOCAL_MESSAGE_CANCELED, LOCAL_MESSAGE_RESEND_STARTED
}

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }

class GroupChannelContext(val collectionEventSource: CollectionEventSource, val eventDetail: EventDetail)

class MessageContext(val collectionEventSource: CollectionEventSource, val messageSendingStatus: SendingStatus)

class GroupChannelCollection internal constructor(private val params: GroupChannelCollectionCreateParams) {
    private var disposed = false
    /** The change-log token: the store's time of its last change-log answer to this collection. */
    private var changeLogsToken: String? = System.currentTimeMillis().toString()
    private val connectionHandlerId = "gcc-${java.util.UUID.randomUUID()}"
    val hasMore: Boolean get() = !disposed && params.query.hasNext
    val channelList: List<GroupChannel> get() = params.query.matching()
    val handler: GroupChannelCollectionHandler? get() = params.groupChannelCollectionHandler

    init {
        // As the SDK does: on each (re)connection the collection asks for the channels changed since.
        SendbirdChat.addConnectionHandler(connectionHandlerId, object : ConnectionHandler {
            override fun onConnected(userId: String) = requestChangeLogs()
            override fun onReconnectSucceeded() = requestChangeLogs()
            override fun onDisconnected(userId: String) {}
            override fun onReconnectStarted() {}
            override fun onReconnectFailed() {}
        })
    }

    /** The store's change logs read by the tree's ChannelChangeLogsResult, handed to the handler. */
    private fun requestChangeLogs() {
        val handler = handler ?: return
        val result = ChannelChangeLogsResult.newInstance(SendbirdChat.channelManager, SendbirdChat.channelChangeLogs(params.query, changeLogsToken))
        changeLogsToken = result.token ?: changeLogsToken
        val context = GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.ChannelChangelogs)
        if (result.updatedChannels.isNotEmpty()) handler.onChannelsUpdated(context, result.updatedChannels)
        if (result.deletedChannelUrls.isNotEmpty()) handler.onChannelsDeleted(context, result.deletedChannelUrls)
    }

    fun loadMore(handler: GroupChannelListQueryResultHandler) {
        if (disposed) {
            handler.onResult(null, SendbirdException("Collection has been disposed.", SendbirdException.ERR_REQUEST_FAILED))
            return
        }
        params.query.next(handler)
    }

    fun dispose() {
        disposed = true
        SendbirdChat.removeConnectionHandler(connectionHandlerId)
    }
}

/**
 * The SDK's group channel message collection: the tree's BaseMessageCollection over the stand-in's
 * repository (the store's messages; see MessageRepository), for the app's handler.
 */
class MessageCollection internal constructor(params: MessageCollectionCreateParams) : BaseMessageCollection<GroupChannel>(
    SendbirdChat.context ?: throw SendbirdException("SendbirdChat instance hasn't been initialized.", SendbirdException.ERR_CONNECTION_REQUIRED),
    SendbirdChat.channelManager,
    MessageManager(),
    {},
    ChannelType.GROUP.value,
    params.channel as GroupChannel,
    params.messageListParams,
    params.startingPoint,
    false,
    StatCollector()
) {
    val hasNext: Boolean @JvmName("hasNextPage") get() = getHasNext()
    val hasPrevious: Boolean @JvmName("hasPreviousPage") get() = getHasPrevious()

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        _baseChannelMessageCollectionHandler = handler
    }

    override fun refreshChannelByApi(): GroupChannel {
        SendbirdChat.requireConnection()?.let { throw it }
        return when (val response = channelManager.requestQueue.send(GetGroupChannelRequest(_channel.url, true)).get()) {
            is Response.Success -> channelManager.channelCacheManager.createChannel(ChannelType.GROUP, response.value.asJsonObject, false, true) as GroupChannel
            is Response.Failure -> throw response.e
        }
    }
}
