// Stand-in for the Sendbird Chat SDK's channel and message collections (SDK not served): pages
// through the stand-in store. Everything is in memory, so the "cache" result is the API result.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync
import com.sendbird.android.internal.caching.sync.ExtendMessageChunkSync
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams

enum class CollectionEventSource {
    CHANNEL_CHANGELOG, EVENT_CHANNEL_CHANGED, MESSAGE_CHANGELOG, MESSAGE_FILL, EVENT_MESSAGE_RECEIVED, EVENT_MESSAGE_SENT_SUCCESS
}

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }

class GroupChannelContext(val collectionEventSource: CollectionEventSource)

class MessageContext(val collectionEventSource: CollectionEventSource, val messageSendingStatus: SendingStatus)

class GroupChannelCollection internal constructor(private val params: GroupChannelCollectionCreateParams) {
    private var disposed = false
    val hasMore: Boolean get() = !disposed && params.query.hasNext
    val channelList: List<GroupChannel> get() = params.query.matching()
    val handler: GroupChannelCollectionHandler? get() = params.groupChannelCollectionHandler

    fun loadMore(handler: GroupChannelListQueryResultHandler) {
        if (disposed) {
            handler.onResult(null, SendbirdException("Collection has been disposed.", SendbirdException.ERR_REQUEST_FAILED))
            return
        }
        params.query.next(handler)
    }

    fun dispose() {
        disposed = true
    }
}

class MessageCollection internal constructor(private val params: MessageCollectionCreateParams) {
    private val channel = params.channel as GroupChannel
    private var oldest = params.startingPoint
    private var newest = params.startingPoint
    private var disposed = false
    private var handler: MessageCollectionHandler? = null
    var hasPrevious: Boolean = true
        private set
    var hasNext: Boolean = true
        private set

    private fun filtered(): List<BaseMessage> = channel.messages.filter {
        it.sendingStatus == SendingStatus.SUCCEEDED && when (params.messageListParams.messageTypeFilter) {
            MessageTypeFilter.ALL -> true
            MessageTypeFilter.USER -> it is UserMessage
            MessageTypeFilter.FILE -> it is FileMessage
            MessageTypeFilter.ADMIN -> it is AdminMessage
        }
    }

    private fun order(list: List<BaseMessage>) =
        if (params.messageListParams.reverse) list.sortedByDescending { it.createdAt } else list.sortedBy { it.createdAt }

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        this.handler = handler
    }

    /** Loads the page around the starting point: previous results and, inclusively, next ones. */
    fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler?) {
        if (disposed) { handler?.let { DisposedCollectionInit().invoke(it) }; return }
        SendbirdChat.requireConnection()?.let { handler?.onApiResult(null, it); return }
        syncChunk()
        val p = params.messageListParams
        val all = filtered()
        val before = all.filter { it.createdAt < oldest || (p.isInclusive && it.createdAt == oldest) }.takeLast(p.previousResultSize)
        val after = all.filter { it.createdAt > newest }.take(p.nextResultSize)
        // The page bounds, as the SDK's collection reads them (the tree's BaseMessageCollectionKt).
        if (before.isNotEmpty()) oldest = before.getOldestTsIfSorted()
        after.ifEmpty { before }.let { if (it.isNotEmpty()) newest = it.getLatestTsIfSorted() }
        hasPrevious = all.any { it.createdAt < oldest }
        hasNext = all.any { it.createdAt > newest }
        val page = order((before + after).distinct())
        handler?.onCacheResult(page, null)
        handler?.onApiResult(page, null)
    }

    /**
     * As the tree's BaseMessageCollection does when created: a back sync (the tree's
     * CreateMessageChunkSync) when the channel has no chunk or the starting point lies past its
     * end; otherwise the chunk is extended (the tree's ExtendMessageChunkSync).
     */
    private fun syncChunk() {
        val context = SendbirdChat.context ?: return
        val chunk = MessageChunkGetter().invoke(channel)
        val sync = if (chunk == null || params.startingPoint > chunk.latestTs)
            CreateMessageChunkSync(context, SendbirdChat.channelManager, channel, params.startingPoint)
        else ExtendMessageChunkSync(context, SendbirdChat.channelManager, channel)
        try {
            sync.run(null)
        } catch (e: SendbirdException) {
            Logger.dev(e)
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler) {
        if (disposed) return handler.onResult(null, SendbirdException("Collection has been disposed.", SendbirdException.ERR_REQUEST_FAILED))
        val page = filtered().filter { it.createdAt < oldest }.takeLast(params.messageListParams.previousResultSize)
        if (page.isNotEmpty()) oldest = page.getOldestTsIfSorted()
        hasPrevious = filtered().any { it.createdAt < oldest }
        handler.onResult(order(page), null)
    }

    fun loadNext(handler: BaseMessagesHandler) {
        if (disposed) return handler.onResult(null, SendbirdException("Collection has been disposed.", SendbirdException.ERR_REQUEST_FAILED))
        val page = filtered().filter { it.createdAt > newest }.take(params.messageListParams.nextResultSize)
        if (page.isNotEmpty()) newest = page.getLatestTsIfSorted()
        hasNext = filtered().any { it.createdAt > newest }
        handler.onResult(order(page), null)
    }

    fun dispose() {
        disposed = true
        handler = null
    }
}
