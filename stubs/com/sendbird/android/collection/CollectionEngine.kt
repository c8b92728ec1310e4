// Stand-in for the Sendbird Chat SDK's collection base parts (SDK not served), under the tree's
// BaseMessageCollection: the collection lifecycle, the sorted in-memory message list, the upsert
// and load results, the event contexts, and the dispatch of collection events to the app's
// handler through the tree's callbacks (MessagesAddedCallback...). A collection hears its user's
// connection events from SendbirdChat's connection handlers (connected = authenticated).
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictionInfo
import com.sendbird.android.user.User

enum class CollectionLifecycle {
    CREATED, INITIALIZE_STARTED, INITIALIZED_CACHE, INITIALIZED, DISPOSED;

    fun initializeStarted(): Boolean = this == INITIALIZE_STARTED || initializeCache()
    fun initializeCache(): Boolean = this == INITIALIZED_CACHE || initializeDone()
    fun initializeDone(): Boolean = this == INITIALIZED
}

sealed class EventDetail {
    object ChannelChangelogs : EventDetail()
    object ChannelRefresh : EventDetail()
    class OnUserUnmuted(val user: User) : EventDetail()
}

class FeedChannelContext(val collectionEventSource: CollectionEventSource, val eventDetail: EventDetail)

class NotificationContext(val collectionEventSource: CollectionEventSource)

internal enum class UpdateAction { ADD, UPDATE, DELETE, NONE }

internal class LoadResult(
    val messages: MutableList<BaseMessage> = mutableListOf(),
    val upsertToSentMessages: List<BaseMessage> = emptyList()
)

internal class MessageCacheUpsertResults(
    val collectionEventSource: CollectionEventSource,
    val addedMessages: List<BaseMessage>,
    val updatedMessages: List<BaseMessage>,
    deletedMessages: List<BaseMessage>
) {
    val deletedMessages: MutableList<BaseMessage> = deletedMessages.toMutableList()

    fun addDeletedMessages(messages: List<BaseMessage>) {
        deletedMessages.addAll(messages)
    }

    fun hasChanges(): Boolean = addedMessages.isNotEmpty() || updatedMessages.isNotEmpty() || deletedMessages.isNotEmpty()
}

/** A collection's messages, one per message id, kept in createdAt order ([order]). */
internal class SortedMessageList(private val order: SortOrder) : Iterable<BaseMessage> {
    private val list = ArrayList<BaseMessage>()

    private fun sort() {
        if (order == SortOrder.ASC) list.sortBy { it.createdAt } else list.sortByDescending { it.createdAt }
    }

    override fun iterator(): Iterator<BaseMessage> = copyToList().iterator()

    @Synchronized fun size(): Int = list.size
    @Synchronized fun isEmpty(): Boolean = list.isEmpty()
    @Synchronized fun clear() = list.clear()
    @Synchronized fun copyToList(): List<BaseMessage> = list.toList()
    @Synchronized fun get(messageId: Long): BaseMessage? = list.firstOrNull { it.messageId == messageId }
    @Synchronized fun contains(message: BaseMessage): Boolean = list.any { it.messageId == message.messageId }
    @Synchronized fun getOldestMessage(): BaseMessage? = list.minByOrNull { it.createdAt }
    @Synchronized fun getLatestMessage(): BaseMessage? = list.maxByOrNull { it.createdAt }

    fun addAll(messages: List<BaseMessage>) {
        insertAllIfNotExist(messages)
    }

    /** The messages that were not in the list yet, now added. */
    @Synchronized
    fun insertAllIfNotExist(messages: List<BaseMessage>): List<BaseMessage> {
        val added = messages.filter { m -> list.none { it.messageId == m.messageId } }.distinctBy { it.messageId }
        list.addAll(added)
        sort()
        return added
    }

    @Synchronized
    fun updateIfExist(message: BaseMessage): Boolean {
        val i = list.indexOfFirst { it.messageId == message.messageId }
        if (i < 0) return false
        list[i] = message
        sort()
        return true
    }

    fun updateAllIfExist(messages: List<BaseMessage>) = messages.forEach { updateIfExist(it) }

    @Synchronized
    fun removeAllIfExist(messages: List<BaseMessage>) {
        list.removeAll { m -> messages.any { it.messageId == m.messageId } }
    }

    @Synchronized
    fun removeByMessageId(messageId: Long): BaseMessage? = get(messageId)?.also { list.remove(it) }

    @Synchronized
    fun removeAllByMessageId(messageIds: List<Long>): List<BaseMessage> = messageIds.mapNotNull { removeByMessageId(it) }

    @Synchronized
    fun removeAllBefore(ts: Long): List<BaseMessage> = list.filter { it.createdAt < ts }.also { list.removeAll(it) }

    @Synchronized
    fun getCountBefore(ts: Long, inclusive: Boolean): Int = list.count { it.createdAt < ts || (inclusive && it.createdAt == ts) }

    @Synchronized
    fun getCountAfter(ts: Long, inclusive: Boolean): Int = list.count { it.createdAt > ts || (inclusive && it.createdAt == ts) }
}

/**
 * The SDK's collection base: lifecycle, live state and the events a collection hears. The
 * stand-in's socket events are SendbirdChat's connection handler calls: a connection (the user's
 * authentication) and a disconnection.
 */
abstract class BaseCollection(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
    private val disposeCallback: ((EventDispatcher) -> Unit) -> Unit,
    channelType: String
) {
    internal val lifecycleLock = Any()
    private val connectionHandlerId = "$channelType-${java.util.UUID.randomUUID()}"

    @Volatile
    internal var collectionLifecycle: CollectionLifecycle = CollectionLifecycle.CREATED

    val isLive: Boolean get() = collectionLifecycle == CollectionLifecycle.INITIALIZED
    val isDisposed: Boolean get() = collectionLifecycle == CollectionLifecycle.DISPOSED

    init {
        SendbirdChat.addConnectionHandler(connectionHandlerId, object : ConnectionHandler {
            override fun onConnected(userId: String) {
                this@BaseCollection.onAuthenticating(false)
                this@BaseCollection.onAuthenticated()
            }
            override fun onDisconnected(userId: String) = this@BaseCollection.onDisconnected(false)
            override fun onReconnectStarted() = this@BaseCollection.onAuthenticating(true)
            override fun onReconnectSucceeded() = this@BaseCollection.onAuthenticated()
            override fun onReconnectFailed() {}
        })
    }

    @Throws(SendbirdException::class)
    internal fun throwIfNotLive() {
        when {
            isDisposed -> throw SendbirdException("Collection has been disposed.", 800600)
            !isLive -> throw SendbirdException("Collection has not been initialized.", 800100)
        }
    }

    open fun cleanUp(syncDisposeQueue: Boolean) {
        collectionLifecycle = CollectionLifecycle.DISPOSED
        SendbirdChat.removeConnectionHandler(connectionHandlerId)
        disposeCallback {}
    }

    abstract fun dispose()

    abstract fun onAuthenticating(fromReconnect: Boolean)
    abstract fun onAuthenticated()
    abstract fun onDisconnected(logout: Boolean)
    abstract fun onMessageAdded(collectionEventSource: CollectionEventSource, channel: BaseChannel, message: BaseMessage)
    abstract fun onMessagesUpdated(collectionEventSource: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>)
    abstract fun onMessageDeleted(collectionEventSource: CollectionEventSource, channel: BaseChannel, msgId: Long)
    abstract fun onChannelUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channel: BaseChannel)
    abstract fun onChannelsUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channels: List<BaseChannel>)
    abstract fun onChannelDeleted(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channel: BaseChannel)
    abstract fun onChannelDeleted(collectionEventSource: CollectionEventSource, eventDetail: EventDetail, channelUrl: String, channelType: ChannelType)
    abstract fun onCurrentUserMuteChanged(info: RestrictionInfo?)
}

// A collection's events reach the app's handler through the tree's callbacks, by handler kind.
internal fun BaseMessageCollectionHandler<*, *, *>.onMessagesAdded(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) =
    MessagesAddedCallback(channel, source, messages).invoke(this)

internal fun BaseMessageCollectionHandler<*, *, *>.onMessagesUpdated(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) =
    MessagesUpdatedCallback(channel, source, messages).invoke(this)

internal fun BaseMessageCollectionHandler<*, *, *>.onMessagesDeleted(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) =
    MessagesDeletedCallback(channel, source, messages).invoke(this)

internal fun BaseMessageCollectionHandler<*, *, *>.onChannelUpdated(source: CollectionEventSource, eventDetail: EventDetail, channel: BaseChannel) =
    ChannelUpdatedCallback(channel, source, eventDetail).invoke(this)

internal fun BaseMessageCollectionHandler<*, *, *>.onChannelDeleted(source: CollectionEventSource, eventDetail: EventDetail, channelUrl: String) =
    ChannelDeletedCallback(source, eventDetail, channelUrl).invoke(this)
