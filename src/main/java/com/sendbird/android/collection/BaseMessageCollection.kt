/*
 * Keeps an in-memory sorted window of one channel's messages in step with the local cache, the
 * server and live events, and reports changes to a registered handler. initialize loads a cache
 * snapshot and then an API snapshot on the single worker thread; loadNext and loadPrevious then
 * grow the window from its newest or oldest held message. The pair oldestSyncedTs and
 * latestSyncedTs marks the span believed to have no gaps, and after reconnect the huge-gap check
 * and the two gap-fill workers widen that span. Live events, change logs and local send results
 * are sorted into add, update or delete by upsertMessagesToCache, then pass the notify methods,
 * which call the handler only while the collection is live, or for local sources once
 * initialization has started.
 */
package com.sendbird.android.collection

import android.util.Log
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.LoadSource
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * Subclasses supply refreshChannelByApi and wire events in. startingPoint is a timestamp:
 * Long.MAX_VALUE opens the window at the newest message, so _hasNext starts false, while 0 and
 * every other value leave _hasNext true. The flags and synced timestamps set here are reset again
 * by initialize on the worker before loading.
 */
sealed class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val messageManager: MessageManager,
    disposeCallback: ((EventDispatcher) -> Unit) -> Unit,
    channelType: String,
    channel: T,
    internal val params: MessageListParams,
    val startingPoint: Long,
    val prefetchMessagesOnReconnect: Boolean,
    private val statCollector: StatCollector,
) : BaseCollection(context, channelManager, disposeCallback, channelType) {

    /**
     * Replaced by refreshChannel with the channel the API returns. Notifications read it once into
     * a local, so one callback sees a single channel object even if it changes meanwhile.
     */
    internal var _channel: T = channel

    /**
     * A random id per collection instance, attached to every local-cache stat this collection
     * records so they can be grouped per collection.
     */
    private val collectionId = UUID.randomUUID().toString()

    val className by lazy { javaClass.simpleName }
    /**
     * All message loading (cache, API, change logs, gap checks) goes through this repository,
     * which is built from the same channel and params as the collection.
     */
    internal val repository = MessageRepository(context, channel, params, channelManager, messageManager)
    /**
     * The list's sort order follows params.reverse, the same rule the public comparator uses, so
     * the window and pending or failed lists sort alike.
     */
    internal val cachedMessages = SortedMessageList(if (params.reverse) SortOrder.DESC else SortOrder.ASC)

    // 동시에 진행되어야 하는 작업(DB이벤트 적용) 별 executor가 필요
    internal val worker =
        CancelableExecutorService.newSingleThreadExecutor("mc-w")

    /**
     * Gap filling forwards, gap filling backwards and huge-gap detection each get their own
     * single-thread executor, so a long paging loop in one neither blocks the main worker nor the
     * other two; all four are shut down together in cleanUp.
     */
    private val fillNextGapWorker =
        CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    private val fillPreviousGapWorker =
        CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    private val hugeGapDetectWorker =
        CancelableExecutorService.newSingleThreadExecutor("mc-hgap")
    /**
     * Holds at most one scheduler: createTimeoutScheduler stops the previous one before storing
     * the new one, and the timeout callback clears the field before running.
     */
    internal var timeoutScheduler: TimeoutScheduler? = null
        private set

    // BaseMessageCollectionHandler의 Base Channel Handler
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler<T, *, *>? = null

    /**
     * Passed to the change-log request through TokenDataSource; each successful change-log result
     * replaces it, and invalidateToken clears it so the next request falls back to
     * getDefaultTimestamp.
     */
    internal var lastSyncedToken: String? = null

    /**
     * Set once by initialize and read only when building LocalCacheEventStat records, so stats
     * recorded before initialization carry null.
     */
    @Volatile
    private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null

    /**
     * Volatile because the caller thread reads these flags in getHasNext and getHasPrevious while
     * the worker and gap-fill threads write them.
     */
    @Volatile
    private var _hasNext = startingPoint != Long.MAX_VALUE

    @Volatile
    private var _hasPrevious = true

    /**
     * True when _hasPrevious became false on evidence that may be incomplete, such as a page from
     * a non-continuous source; loadPrevious then runs confirmHasPrevious, which asks the server
     * for one older message before trusting the flag.
     */
    internal var isDirtyHasPrevious: Boolean = false

    /**
     * Lower bound of the gap-free span. A starting point of 1000 gives 1000; a starting point of 0
     * gives Long.MAX_VALUE, so the first setIfSmaller with any real timestamp replaces it.
     */
    private val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(if (startingPoint != 0L) startingPoint else Long.MAX_VALUE)
    }

    /**
     * Upper bound of the gap-free span. A starting point of Long.MAX_VALUE gives 0, so with
     * oldestSyncedTs also at Long.MAX_VALUE the span starts empty and the first setIfBigger takes
     * any real timestamp; a starting point of 1000 gives 1000, an empty span at that instant.
     */
    private val latestSyncedTs = AtomicLongEx(0L).apply {
        set(if (startingPoint == Long.MAX_VALUE) 0L else startingPoint)
    }

    init {
        collectionLifecycle = CollectionLifecycle.CREATED

        // Runs on the worker because channelFromCache may make a blocking request.
        worker.submitIfEnabled {
            if (context.useLocalCache) {
                val cachedChannel = channelFromCache<BaseChannel>()
                val messageChunk = cachedChannel?.eitherGroupOrFeed { it.messageChunk }
                Logger.d("startingPoint: ${this.startingPoint}, messageChunk: $messageChunk")
                // A back sync starts when the cached channel has no message chunk or the starting
                // point lies after the chunk's newest timestamp; for example, a chunk ending at
                // 500 and a starting point of 800 syncs from 800, while a starting point of 300
                // skips the sync.
                if (messageChunk == null || this.startingPoint > messageChunk.latestTs) {
                    runBackSync(MessageSyncLoopParams(_channel, MessageSyncTrigger.CONSTRUCTOR, this.startingPoint))
                }
            }
            // Runs whether or not the local cache is used, recording that this channel's
            // collection was accessed.
            channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
        }
    }

    /**
     * Entry point for results of local send, resend, fail, cancel and translation handling. It
     * acts on the clone, drops results for other channels, for NOTHING and for messages outside
     * params, then notifies by transition type and finally refreshes the pending and failed views
     * that transition touches.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")
        val message = BaseMessage.clone(upsertResult.upsertedMessage) ?: return
        val deletedMessage = upsertResult.deletedMessage
        if (!isCurrentChannel(message.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: ${message.channelUrl}")
            return
        }
        if (upsertResult.type == MessageUpsertResult.UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }
        if (!params.belongsTo(message)) {
            Logger.d("message(${message.summarizedToString()}) doesn't belong to param")
            return
        }

        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED -> {
                // A reply is not announced straight away: applyParentMessageAndNotify first looks
                // up its parent in memory or the database on the worker, then notifies.
                if (message.parentMessageId > 0L) {
                    applyParentMessageAndNotify(message)
                } else {
                    notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(message))
                }
            }

            MessageUpsertResult.UpsertType.PENDING_TO_FAILED -> {
                // A failure is reported only when the upsert also replaced an earlier entry, given
                // as deletedMessage.
                if (deletedMessage != null) {
                    notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_FAILED, listOf(message))
                }
            }

            MessageUpsertResult.UpsertType.FAILED_TO_PENDING ->
                notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED, listOf(message))

            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                // With no next page the window already reaches the newest message, so the sent
                // message is inserted and reported as an update of the pending one it replaces;
                // otherwise it lies beyond the window and only the old pending copy is reported
                // deleted, to be loaded later by loadNext.
                if (!_hasNext) {
                    val insertedMessages = cachedMessages.insertAllIfNotExist(listOf(message))
                    if (insertedMessages.isNotEmpty()) {
                        notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, insertedMessages)
                    }
                } else if (deletedMessage != null) {
                    notifyMessagesDeleted(CollectionEventSource.EVENT_MESSAGE_SENT, listOf(deletedMessage))
                }
            }

            MessageUpsertResult.UpsertType.TRANSLATED -> {
                // A translation is reported only for a message the window already holds;
                // updateIfExist returns false otherwise.
                if (cachedMessages.updateIfExist(message)) {
                    notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, listOf(message))
                }
            }

            else -> Unit
        }

        // The second pass picks which local views to refresh: pending for create and success from
        // pending, both for the pending and failed flips, failed for success from failed.
        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED,
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED -> refreshPendingLiveData()

            MessageUpsertResult.UpsertType.PENDING_TO_FAILED,
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }

            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> refreshFailedLiveData()

            else -> Unit
        }
    }

    /**
     * A cancelled message is reported as updated with LOCAL_MESSAGE_CANCELED, a local source, so
     * it passes the notify gate during initialization too.
     */
    protected fun handleLocalMessageCancelled(canceledMessage: BaseMessage) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) return
        notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_CANCELED, listOf(canceledMessage))
        refreshPendingLiveData()
    }

    /**
     * Routes through onMessagesUpdated, so the acknowledged message is classified by
     * upsertMessagesToCache rather than blindly reported.
     */
    protected fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) return
        onMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    /**
     * When a group or feed channel moves its message offset, held messages before the new offset
     * are removed from the window and reported deleted with EVENT_CHANNEL_CHANGED.
     */
    protected fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) return
        channel.eitherGroupOrFeed { groupChannel ->
            Logger.d("onMessageOffsetTimestampChanged. offset: ${groupChannel.messageOffsetTimestamp}")
            val removedMessages = cachedMessages.removeAllBefore(groupChannel.messageOffsetTimestamp)
            notifyMessagesDeleted(CollectionEventSource.EVENT_CHANNEL_CHANGED, removedMessages)
        }
    }

    override fun onAuthenticating(fromReconnect: Boolean) {
        Logger.i(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
    }

    /**
     * Without reconnect prefetching, _hasNext is forced true so the window no longer treats itself
     * as reaching the newest message; onMessageAdded then ignores new messages until loadNext
     * reaches the end again. checkChanges follows to refresh the channel and catch up.
     */
    override fun onAuthenticated() {
        Logger.i(">> BaseMessageCollection::onAuthenticated()")
        Logger.d("prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect, hasNext: $_hasNext")
        if (!prefetchMessagesOnReconnect) {
            _hasNext = true
        }
        checkChanges()
    }

    /**
     * Only the mute timeout scheduler is stopped; workers and cached messages stay for the next
     * reconnect.
     */
    override fun onDisconnected(logout: Boolean) {
        Logger.i(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        stopTimeoutScheduler()
    }

    override fun dispose() {
        Logger.i(">> $className::dispose()")
        cleanUp(false)
    }

    /**
     * Everything runs under lifecycleLock. Whether the cache stage had finished is read before
     * super.cleanUp, and it decides later whether post-dispose jobs touch the cache.
     */
    override fun cleanUp(syncDisposeQueue: Boolean) {
        synchronized(lifecycleLock) {
            val cacheWasInitialized = collectionLifecycle.initializeDone()
            Logger.dev(">> ${className}::cleanUp($syncDisposeQueue). hasBeenInitialized: $cacheWasInitialized")
            super.cleanUp(syncDisposeQueue)

            stopTimeoutScheduler()

            // Clearing the handler first means any notifier still queued on a worker finds null
            // and delivers nothing.
            _baseChannelMessageCollectionHandler = null

            // shutdownNow on all four executors stops queued work; tasks submitted afterwards
            // through submitIfEnabled are rejected by its enabled check.
            worker.shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()
            repository.dispose()

            // Both flags go false so loadNext and loadPrevious answer without loading.
            _hasNext = false
            _hasPrevious = false

            // With syncDisposeQueue set, the post-dispose chunk update and last-accessed update
            // are skipped entirely.
            if (syncDisposeQueue) {
                return
            }

            // A fresh single-thread executor is needed because the worker was just shut down;
            // calling shutdown right after submit lets that one task finish and then lets the
            // thread end.
            val service = Executors.newSingleThreadExecutor()
            service.submitIfEnabled {
                runPostDisposeJobs(cacheWasInitialized)
                channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
            }
            service.shutdown()
        }
    }

    @Throws(SendbirdException::class)
    protected abstract fun refreshChannelByApi(): T

    /**
     * Uses the window left at dispose time to grow the cached message chunk. Needs the local cache
     * and a finished cache stage; with an empty window or no channel it stops.
     */
    private fun runPostDisposeJobs(cacheWasInitialized: Boolean) {
        Logger.d(">> $className::runPostDisposeJobs($cacheWasInitialized)")
        if (!context.useLocalCache || !cacheWasInitialized) return

        val oldestMessage = cachedMessages.getOldestMessage()
        val latestMessage = cachedMessages.getLatestMessage()
        Logger.d(
            "Message count: ${cachedMessages.size()}, " +
                    "Oldest message: ${oldestMessage?.summarizedToString()}, " +
                    "latest message: ${latestMessage?.summarizedToString()}"
        )

        val lastMessageTs = cachedMessages.getLatestMessage()?.createdAt ?: return
        val channel = channelFromCache<BaseChannel>() ?: return

        val previousChunk = channel.eitherGroupOrFeed { it.messageChunk }

        Logger.d("Previous chunk: $previousChunk. latest messages ts : $lastMessageTs")
        // With no chunk yet, the background sync builds the first chunk from the newest held
        // message.
        if (previousChunk == null) {
            // Let background sync work with cached messages to create the first chunk
            Logger.d("Didn't have chunk. create new chunk from $lastMessageTs")
            val params = MessageSyncLoopParams(channel, MessageSyncTrigger.DISPOSE, lastMessageTs)
            runBackSync(params)
        } else if (lastMessageTs > previousChunk.latestTs) {
            Logger.d("Extend chunk to $lastMessageTs")
            val params = MessageSyncTargetTsParams(channel, MessageSyncTrigger.DISPOSE, -1L, lastMessageTs)
            runBackSync(params)
        }
    }

    /**
     * Hands params to the message sync manager with a callback that records a BACK_SYNC
     * cache-fetch stat for this collection.
     */
    private fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")
        channelManager.channelCacheManager.messageSyncManager.run(params) {
            appendLocalCacheEventStat(LocalCacheEventMeasuredOn.BACK_SYNC, LocalCacheEvent.CACHE_FETCH)
        }
    }

    /**
     * Needs at least the cache stage of initialize (initializeCache()); before that it logs and
     * returns an empty list, and afterwards returns a copy of the window.
     */
    fun getSucceededMessages(): List<BaseMessage> {
        if (collectionLifecycle.initializeCache().not()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return cachedMessages.copyToList()
    }

    protected fun isCurrentChannel(channelUrl: String) = channelUrl == _channel.url

    // 채널에 변화가 있었다 -> 전부 업데이트..
    protected fun checkChanges() {
        // Skipped unless live, so events arriving during initialize or after dispose trigger no
        // change check.
        if (isLive.not()) return

        // channelFromCache may fall back to a blocking request, so it runs on the worker. On a
        // group or feed channel CheckChangesHandler refreshes it, then checks change logs and gaps.
        worker.submitIfEnabled {
            val channel = channelFromCache<BaseChannel>()
            channel?.eitherGroupOrFeed(CheckChangesHandler(this))
        }
    }

    /**
     * Blocking; callers run it on the worker or the initialize finally block. Codes 400108 and
     * 400201 from the API are reported as channel deletion; other API errors leave _channel
     * unchanged and notify nothing.
     */
    internal fun refreshChannel(source: CollectionEventSource, detail: EventDetail) {
        Logger.d("refreshChannel. $source")
        val channel = try {
            refreshChannelByApi()
        } catch (e: SendbirdException) {
            Logger.dev(">> $className::refreshChannel(). e: ${e.code}")
            val code = e.code
            if (code == 400108 || code == 400201) {
                notifyChannelDeleted(source, detail, _channel.url)
            }
            return
        }
        _channel = channel
        // For a group or feed channel, a member state of NONE is reported as deletion; otherwise
        // an update is reported, and a muted user gets a mute check that schedules the unmute
        // timer.
        channel.eitherGroupOrFeed { groupChannel ->
            if (groupChannel.myMemberState == MemberState.NONE) {
                notifyChannelDeleted(source, detail, groupChannel.url)
            } else {
                notifyChannelUpdated(source, detail)
                if (groupChannel.myMutedState == MutedState.MUTED) {
                    checkMutedInfo(MutedState.MUTED)
                }
            }
        }
    }

    /**
     * New messages join the window only when _hasNext is false, that is, when the window already
     * reaches the newest message; otherwise the message lies beyond the window and loadNext will
     * fetch it.
     */
    override fun onMessageAdded(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        message: BaseMessage,
    ) {
        Logger.i(">> $className::onMessageAdded($collectionEventSource, ${channel.url}, " +
                "${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")
        if (isCurrentChannel(channel.url) && _hasNext.not()) {
            notifyCacheUpsertResults(upsertMessagesToCache(collectionEventSource, listOf(message)))
        }
    }

    override fun onMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        messages: List<BaseMessage>,
    ) {
        Logger.d(">> $className::onMessageUpdated($collectionEventSource, ${channel.url}, " +
                "${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")
        // Updates go through upsertMessagesToCache, so an updated message can end up added,
        // updated or deleted depending on params and the window's bounds.
        if (isCurrentChannel(channel.url)) {
            notifyCacheUpsertResults(upsertMessagesToCache(collectionEventSource, messages))
        }
    }

    override fun onMessageDeleted(
        collectionEventSource: CollectionEventSource,
        channel: BaseChannel,
        msgId: Long,
    ) {
        Logger.d(">> $className::onMessageDeleted($collectionEventSource, ${channel.url}, $msgId). " +
                "currentChannel: ${_channel.url}")
        // Only a message the window held is reported deleted; removeByMessageId returns null
        // otherwise.
        if (isCurrentChannel(channel.url)) {
            cachedMessages.removeByMessageId(msgId)?.let {
                notifyMessagesDeleted(collectionEventSource, listOf(it))
            }
        }
    }

    override fun onChannelUpdated(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel,
    ) {
        Logger.d(">> $className::onChannelUpdated() source=$collectionEventSource, detail: $eventDetail")
        if (isCurrentChannel(channel.url)) {
            notifyChannelUpdated(collectionEventSource, eventDetail)
        }
    }

    override fun onChannelsUpdated(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channels: List<BaseChannel>,
    ) {
        Logger.d(">> $className::onChannelsUpdated() source=$collectionEventSource, detail: $eventDetail")
        // Matches at most one channel, so a batch yields one notification even if the current
        // channel appears twice.
        channels.firstOrNull { isCurrentChannel(it.url) }?.let {
            notifyChannelUpdated(collectionEventSource, eventDetail)
        }
    }

    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channel: BaseChannel,
    ) {
        onChannelDeleted(collectionEventSource, eventDetail, channel.url, channel.channelType)
    }

    /**
     * Stops the mute timer before notifying so no unmute check runs for a deleted channel.
     */
    override fun onChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channelUrl: String,
        channelType: ChannelType,
    ) {
        Logger.d(">> $className::onChannelDeleted() source=$collectionEventSource, detail=$eventDetail")
        if (isCurrentChannel(channelUrl)) {
            stopTimeoutScheduler()
            notifyChannelDeleted(collectionEventSource, eventDetail, channelUrl)
        }
    }

    internal fun notifyDataSetChanged() {
        notifyDataSetChanged(false)
    }

    /**
     * Local sources skip the data-set-changed call; only server-driven changes reach it.
     */
    private fun notifyDataSetChangedExceptLocalSource(eventSource: CollectionEventSource) {
        if (isLocalSource(eventSource)) return
        notifyDataSetChanged()
    }

    /**
     * These four sources are the only ones allowed through the notify gates while initialization
     * is still running.
     */
    private fun isLocalSource(source: CollectionEventSource): Boolean {
        return source in listOf(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            CollectionEventSource.LOCAL_MESSAGE_FAILED,
            CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED,
        )
    }

    /**
     * Gate shared with the added and deleted variants: while live everything passes; while not
     * live, nothing passes before initialize has started, and afterwards only the four local
     * sources pass. An empty list never reaches the handler.
     */
    internal fun notifyMessagesUpdated(
        collectionEventSource: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $collectionEventSource, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (isLive.not()) {
            if (collectionLifecycle.initializeStarted().not()) return
            if (!isLocalSource(collectionEventSource)) return
            Logger.dev("init started. local source: $collectionEventSource")
        }

        // Payload filtering changes the message objects themselves before the handler sees them.
        filterMessagePayload(messages)

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onMessagesUpdated(collectionEventSource, channel, messages)
        }

        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(collectionEventSource)
        }
    }

    /**
     * Unlike the added and updated variants, deleted messages are handed over without payload
     * filtering.
     */
    private fun notifyMessagesDeleted(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (isLive.not()) {
            if (collectionLifecycle.initializeStarted().not()) return
            if (!isLocalSource(source)) return
            Logger.dev("init started. local source: $source")
        }

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onMessagesDeleted(source, channel, messages)
        }

        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(source)
        }
    }

    internal fun notifyMessagesAdded(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        notifyDataSetChanged: Boolean = true,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (isLive.not()) {
            if (collectionLifecycle.initializeStarted().not()) return
            if (!isLocalSource(source)) return
            Logger.dev("init started. local source: $source")
        }

        filterMessagePayload(messages)

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onMessagesAdded(source, channel, messages)
        }

        if (notifyDataSetChanged) {
            notifyDataSetChangedExceptLocalSource(source)
        }
    }

    /**
     * Channel updates need the collection to be live; there is no local-source exception here.
     */
    protected fun notifyChannelUpdated(collectionEventSource: CollectionEventSource, eventDetail: EventDetail) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")
        if (isLive.not()) return

        val channel = _channel
        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onChannelUpdated(collectionEventSource, eventDetail, channel)
        }
    }

    /**
     * The cached channel is deleted even when the collection is not live; only the handler call is
     * gated. Non group or feed channels count as not public.
     */
    internal fun notifyChannelDeleted(
        collectionEventSource: CollectionEventSource,
        eventDetail: EventDetail,
        channelUrl: String,
    ) {
        Logger.dev("source: $collectionEventSource, detail: $eventDetail")

        val isPublic = _channel.eitherGroupOrFeed { it.isPublic } ?: false
        channelManager.channelCacheManager.deleteChannel(_channel.url, isPublic)

        if (!isLive) return

        _baseChannelMessageCollectionHandler.runOnThreadOption {
            it.onChannelDeleted(collectionEventSource, eventDetail, channelUrl)
        }
    }

    /**
     * HugeGapCallback is a shared handler action; it reaches the handler only while live.
     */
    internal fun notifyHugeGapDetected() {
        if (!isLive) return

        _baseChannelMessageCollectionHandler.runOnThreadOption(HugeGapCallback)
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the lifecycle check. A disposed
     * collection or one already started answers through the handler and returns; the real work
     * runs on the worker in two stages, cache then API, each ending with its own notifier.
     */
    @Synchronized
    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?,
    ) {
        Logger.d(">> $className::init(), startingPoint=$startingPoint")

        if (isDisposed) {
            handler.runOnThreadOption(DisposedCollectionInit())
            return
        }

        if (collectionLifecycle.initializeStarted()) {
            handler.runOnThreadOption(AlreadyInitializedHandler(this))
            return
        }

        // The policy is stored and the state moved to INITIALIZE_STARTED before anything else,
        // which opens the notify gates for local sources right away.
        messageCollectionInitPolicy = initPolicy
        collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED

        statCollector.append(
            LocalCacheStat(
                isUsed = context.useLocalCache,
                collectionInterface = LocalCacheStat.CollectionInterfaceStat(
                    hasHandler = true, initPolicy = initPolicy
                )
            )
        )

        worker.submitIfEnabled {
            // Guards a second task reaching the worker after the cache stage already ran.
            if (collectionLifecycle.initializeCache()) {
                handler.runOnThreadOption(AlreadyInitializedHandler(this))
                return@submitIfEnabled
            }

            // Flags and window are reset here because events may have changed them between
            // construction and this task.
            _hasPrevious = true
            _hasNext = startingPoint != Long.MAX_VALUE
            cachedMessages.clear()

            // load from the local cache first
            val cacheError = AtomicReference<SendbirdException?>()
            var cachedList: List<BaseMessage> = emptyList()
            try {
                if (isDisposed) {
                    throw SendbirdException("Collection has been disposed.", 800600)
                }
                // The cache stage loads messages around startingPoint without API calls; its
                // result is kept in cachedList for the hit or miss comparison in the API stage.
                cachedList = repository.loadPreviousAndNextFromCache(startingPoint, false).messages
                Logger.dev("initialize::cachedList size: ${cachedList.size}")
                cachedMessages.addAll(cachedList)
            } catch (e: Exception) {
                Logger.w(e)
                cacheError.set(SendbirdException(e))
            } finally {
                // The lifecycle moves to INITIALIZED_CACHE even when the cache load failed, and
                // the cache result, with or without an error, is reported before the API stage
                // starts.
                collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE
                this.runOnThreadOption(CacheResultNotifier(cacheError, this, handler))
            }

            // then load from the api
            val apiResult = AtomicReference<LoadResult>()
            val apiError = AtomicReference<SendbirdException>()
            try {
                try {
                    if (isDisposed) {
                        throw SendbirdException("Collection has been disposed.", 800600)
                    }
                    // The API stage reloads around startingPoint without the cache, passing the
                    // current _hasNext.
                    val result = repository.loadPreviousAndNextWithoutCache(startingPoint, _hasNext)
                    val messagesResult = result.messagesResult
                    Logger.d("initialize::api result: ${messagesResult.messages}, policy: $initPolicy")
                    // Cache hit means the cache and API returned the same set of message ids in
                    // the same first-seen order: ids 1,2,3 against 1,2,3 is a hit, against 2,3,4 a
                    // miss.
                    val cachedIds = cachedList.mapTo(LinkedHashSet()) { it.messageId }
                    val apiIds = messagesResult.messages.mapTo(LinkedHashSet()) { it.messageId }
                    appendLocalCacheEventStat(
                        LocalCacheEventMeasuredOn.INITIAL_LOAD,
                        if (cachedIds == apiIds) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                    )
                    when (initPolicy) {
                        // With CACHE_AND_REPLACE_BY_API the cached snapshot is dropped so the
                        // window holds only API messages; any other policy merges API messages
                        // into the cached ones.
                        MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API -> {
                            cachedMessages.clear()
                            appendLocalCacheEventStat(LocalCacheEventMeasuredOn.INITIAL_LOAD, LocalCacheEvent.CACHE_FETCH)
                        }

                        else -> Unit
                    }
                    // Messages just reported through the local send path are removed from the
                    // inserted list so the handler does not hear of them twice.
                    val insertedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messagesResult.messages),
                        result.upsertResults
                    )
                    apiResult.set(LoadResult(insertedMessages, result.upsertResults.filterMapToSentMessages()))
                    Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
                    Logger.d(
                        "count before/after: [${cachedMessages.getCountBefore(startingPoint, false)} / " +
                                "${cachedMessages.getCountAfter(startingPoint, false)}]"
                    )
                    // With previousResultSize 20, 25 held messages before startingPoint gives true
                    // and 12 gives false.
                    _hasPrevious = cachedMessages.getCountBefore(startingPoint, false) >= params.previousResultSize
                    val countAfter = cachedMessages.getCountAfter(startingPoint, false)
                    val hasNext = messagesResult.hasNext
                    // The server's hasNext is used when present; otherwise it is true when at
                    // least nextResultSize held messages lie after startingPoint.
                    _hasNext = if (hasNext != null) {
                        hasNext
                    } else {
                        Logger.d("manual hasNext")
                        countAfter >= params.nextResultSize
                    }
                    Logger.d("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")
                    // Once the API says no next page, cached messages newer than the newest held
                    // one are pulled in until the end and added to the API result.
                    if (!_hasNext) {
                        val latestTs = cachedMessages.getLatestMessage()?.createdAt ?: 0L
                        val untilEnd = repository.loadNextFromCacheUntilEnd(latestTs)
                        val insertedUntilEnd = cachedMessages.insertAllIfNotExist(untilEnd)
                        if (insertedUntilEnd.isNotEmpty()) {
                            apiResult.get().messages.addAll(insertedUntilEnd)
                        }
                        Logger.d("-- list size = ${insertedUntilEnd.size}")
                    }
                    // With an empty window the synced bounds stay as set at construction;
                    // returning here still runs the finally block.
                    if (cachedMessages.size() == 0) {
                        return@submitIfEnabled
                    }
                    // The synced span becomes exactly the window after a successful API load.
                    cachedMessages.getOldestMessage()?.let { oldestSyncedTs.set(it.createdAt) }
                    cachedMessages.getLatestMessage()?.let { latestSyncedTs.set(it.createdAt) }
                } catch (e: Exception) {
                    // When the API fails, the synced span is trusted only for cached messages that
                    // the channel's stored chunk already contains; otherwise a starting point at
                    // either end collapses both bounds onto its end message.
                    Logger.d("Failed from api: ${e.message}")
                    if (cachedMessages.size() > 0) {
                        val cachedCopy = cachedMessages.copyToList()
                        val channel = channelFromCache<BaseChannel>()
                        val chunk = channel?.eitherGroupOrFeed { it.messageChunk }
                        if (chunk != null && chunk.contains(cachedCopy)) {
                            Logger.dev("expanding syncedTs")
                            cachedMessages.getOldestMessage()?.let { oldestSyncedTs.set(it.createdAt) }
                            cachedMessages.getLatestMessage()?.let { latestSyncedTs.set(it.createdAt) }
                        } else {
                            when (startingPoint) {
                                Long.MAX_VALUE -> {
                                    Logger.dev(
                                        "setting syncedTs to latest message[" +
                                                "${cachedMessages.getLatestMessage()?.createdAt}]. (sp=Long.MAX_VALUE)"
                                    )
                                    cachedMessages.getLatestMessage()?.let {
                                        latestSyncedTs.set(it.createdAt)
                                        oldestSyncedTs.set(it.createdAt)
                                    }
                                }

                                0L -> {
                                    Logger.dev(
                                        "setting syncedTs to oldest message[" +
                                                "${cachedMessages.getOldestMessage()?.createdAt}]. (sp=0)"
                                    )
                                    cachedMessages.getOldestMessage()?.let {
                                        latestSyncedTs.set(it.createdAt)
                                        oldestSyncedTs.set(it.createdAt)
                                    }
                                }
                            }
                            // A false _hasPrevious taken from cache only is marked dirty so
                            // loadPrevious confirms it with the server.
                            if (!_hasPrevious) {
                                isDirtyHasPrevious = true
                            }
                        }
                    }
                    apiError.set(SendbirdException(e))
                }
            } finally {
                // Runs after success or failure: state becomes INITIALIZED, then the blocking
                // channel refresh and change-log request run before the API result is reported.
                collectionLifecycle = CollectionLifecycle.INITIALIZED
                refreshChannel(CollectionEventSource.CHANNEL_REFRESH, EventDetail.ChannelRefresh)
                requestChangeLogs()
                this.runOnThreadOption(ApiResultNotifier(apiError, this, handler, apiResult))
            }
        }
    }

    /**
     * Allows any state from INITIALIZE_STARTED onward; DISPOSED and CREATED throw with their own
     * codes.
     */
    @Throws(SendbirdException::class)
    private fun throwIfNotInitializeStarted() {
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED ->
                throw SendbirdException("Collection has been disposed.", 800600)

            CollectionLifecycle.CREATED ->
                throw SendbirdException("Collection has not been initialized.", 800100)

            else -> Unit
        }
    }

    /**
     * Parent lookup tries the window, then the database when the local cache is on. The reply is
     * notified whether or not a parent was found.
     */
    private fun applyParentMessageAndNotify(message: BaseMessage) {
        Logger.dev("messageId: ${message.messageId}, parentMessageId: ${message.parentMessageId}")
        worker.submitIfEnabled {
            var parentMessage = cachedMessages.get(message.parentMessageId)
            Logger.dev("parent from mem: ${parentMessage?.message}")
            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager
                    .loadMessage(message.channelUrl, message.parentMessageId)
                Logger.dev("parent from db: ${parentMessage?.message}")
            }
            if (parentMessage != null) {
                message.applyParentMessage(parentMessage)
            }
            this.runOnThreadOption(ApplyParentMessageNotifier(this, message))
        }
    }

    private fun refreshPendingLiveData() {}

    private fun refreshFailedLiveData() {}

    internal fun notifyDataSetChanged(force: Boolean) {}

    /**
     * Reaction and thread-info events change only messages already in the window and are then
     * routed through onMessagesUpdated; received messages are handled elsewhere.
     */
    internal val internalGroupChannelHandler: InternalGroupChannelHandler =
        object : InternalGroupChannelHandler() {
            override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
                if (!isLive) return
                if (!isCurrentChannel(channel.url)) return

                val message =
                    cachedMessages.get(reactionEvent.messageId) ?: return

                // Only reported when applying the event changed the message.
                if (message.applyReactionEvent(reactionEvent)) {
                    onMessagesUpdated(
                        CollectionEventSource.EVENT_REACTION_UPDATED,
                        channel,
                        listOf(message)
                    )
                }
            }

            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                // no-op
            }

            override fun onThreadInfoUpdated(
                channel: BaseChannel,
                threadInfoUpdateEvent: ThreadInfoUpdateEvent,
            ) {
                if (!isLive) return
                if (!isCurrentChannel(channel.url)) return

                val message = cachedMessages.get(threadInfoUpdateEvent.targetMessageId) ?: return
                if (message.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                    onMessagesUpdated(
                        CollectionEventSource.EVENT_THREAD_INFO_UPDATED,
                        channel,
                        listOf(message)
                    )
                }
            }
        }

    /**
     * Orders by createdAt ascending, reversed when params.reverse is set: 100 against 200 gives
     * -1, or 1 when reversed. Equal timestamps compare as 0.
     */
    private val comparator = Comparator<BaseMessage> { o1, o2 ->
        val compared = when {
            o1.createdAt < o2.createdAt -> -1
            o1.createdAt == o2.createdAt -> 0
            else -> 1
        }
        if (params.reverse) -compared else compared
    }

    fun getComparator(): Comparator<BaseMessage> = comparator

    /**
     * Reads pending messages from the cache manager on every call, keeps those matching params and
     * sorts them with the comparator; it only needs INITIALIZE_STARTED, unlike the succeeded list.
     */
    fun getPendingMessages(): List<BaseMessage> {
        if (collectionLifecycle.initializeStarted().not()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }
        return this.channelManager.channelCacheManager
            .loadPendingMessages(_channel)
            .filter { params.belongsTo(it) }
            .sortedWith(comparator)
    }

    fun getFailedMessages(): List<BaseMessage> {
        if (collectionLifecycle.initializeStarted().not()) {
            Logger.w("Collection is not initialized.")
            return emptyList()
        }

        return this.channelManager.channelCacheManager
            .loadFailedMessages(_channel)
            .filter { params.belongsTo(it) }
            .sortedWith(comparator)
    }

    /**
     * Returns false until the cache stage is done, whatever the flag holds.
     */
    fun getHasNext(): Boolean {
        if (collectionLifecycle.initializeCache().not()) {
            Logger.w("Collection is not initialized.")
            return false
        }
        return _hasNext
    }

    fun getHasPrevious(): Boolean {
        if (collectionLifecycle.initializeCache().not()) {
            Logger.w("Collection is not initialized.")
            return false
        }
        return _hasPrevious
    }

    /**
     * The early answer depends on lifecycle: disposed and not-initialized states get errors, while
     * an initialized collection with no next page gets an empty list.
     */
    fun loadNext(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadNext(). hasNext: $_hasNext, isLive: $isLive")
        if (!getHasNext() || !isLive) {
            handler.runOnThreadOption {
                when (collectionLifecycle) {
                    CollectionLifecycle.DISPOSED ->
                        it.onResult(null, SendbirdException("Collection has been disposed.", 800600))

                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE ->
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))

                    else -> it.onResult(emptyList(), null)
                }
            }
            return
        }

        // The check is repeated on the worker because the flag may have changed while the task was
        // queued.
        worker.submitIfEnabled {
            val loadError = AtomicReference<SendbirdException?>()
            val loadResult = AtomicReference<LoadResult>()
            try {
                throwIfNotLive()
                if (!getHasNext()) {
                    loadResult.set(LoadResult())
                    return@submitIfEnabled
                }
                val latestMessage = cachedMessages.getLatestMessage()
                // No gap when the newest held message is not newer than latestSyncedTs: held 900
                // with synced 1000 is true, held 1200 with synced 1000 is false, and an empty
                // window counts as true.
                val hasNoGap = (latestMessage?.createdAt ?: Long.MIN_VALUE) <= latestSyncedTs.get()
                // Loading continues from the newest held message, or from latestSyncedTs when the
                // window is empty.
                val ts = latestMessage?.createdAt ?: latestSyncedTs.get()
                Logger.d(">> $className::loadNext(). latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

                val result = repository.loadNext(ts, hasNext = _hasNext)
                appendLocalCacheEventStat(
                    LocalCacheEventMeasuredOn.LOAD_NEXT,
                    if (result.isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                )
                // A cache fetch is counted only when the cache missed and the stored chunk was
                // extended.
                if (!result.isCacheHit && result.isChunkExtended) {
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_NEXT, LocalCacheEvent.CACHE_FETCH)
                }
                val messagesResult = result.messagesResult
                val insertedMessages = excludeLocalUpdatedMessages(
                    cachedMessages.insertAllIfNotExist(messagesResult.messages),
                    result.upsertResults
                )
                loadResult.set(LoadResult(insertedMessages, result.upsertResults.filterMapToSentMessages()))
                val source = result.source
                val count = params.countExceptSameTsMessages(messagesResult.messages, ts)
                Logger.dev(
                    ">> $className::loadNext() result: $messagesResult. params size: " +
                            "${params.nextResultSize}, count : $count"
                )
                val prevHasNext = _hasNext
                val hasNext = messagesResult.hasNext
                // The server's hasNext wins; without it, the count from
                // params.countExceptSameTsMessages is compared with nextResultSize, so 20 against
                // 20 keeps true and 7 gives false.
                _hasNext = if (hasNext != null) {
                    hasNext
                } else {
                    Logger.d("manual hasNext")
                    count >= params.nextResultSize
                }
                Logger.d(
                    ">> $className::loadNext(). source: $source, messages: $messagesResult, " +
                            "messageCount: $count, prevHasNext: $prevHasNext, hasNext: $_hasNext"
                )
                // When this call ends the next pages, the rest of the cache after the newest held
                // message is pulled in.
                if (prevHasNext && !_hasNext) {
                    val latestTs = cachedMessages.getLatestMessage()?.createdAt
                    if (latestTs != null) {
                        val untilEnd = repository.loadNextFromCacheUntilEnd(latestTs)
                        val insertedUntilEnd = cachedMessages.insertAllIfNotExist(untilEnd)
                        if (insertedUntilEnd.isNotEmpty()) {
                            loadResult.get().messages.addAll(insertedUntilEnd)
                        }
                        Logger.d("-- list size = ${insertedUntilEnd.size}")
                    }
                }
                Logger.d("source=$source, hasNoGap=$hasNoGap")
                // latestSyncedTs moves only when the page came from a continuous source and
                // started inside the synced span; setIfBigger keeps it from moving back.
                if (source.isContinuous && hasNoGap) {
                    cachedMessages.getLatestMessage()?.let { latestSyncedTs.setIfBigger(it.createdAt) }
                }
                Logger.d(
                    "cached latest=${cachedMessages.getLatestMessage()?.createdAt}, " +
                            "syncedLatest=${latestSyncedTs.get()}"
                )
            } catch (e: Exception) {
                loadError.set(SendbirdException(e))
            } finally {
                this.runOnThreadOption(LoadNextResultNotifier(loadError, this, handler, loadResult))
            }
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, unsafe: $isDirtyHasPrevious, isLive: $isLive")
        // Returns early when not live, or when there is no previous page and no pending
        // confirmation; a dirty false still goes to the worker to be confirmed.
        if (!getHasPrevious() && !isDirtyHasPrevious || !isLive) {
            handler.runOnThreadOption {
                when (collectionLifecycle) {
                    CollectionLifecycle.DISPOSED ->
                        it.onResult(null, SendbirdException("Collection has been disposed.", 800600))

                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE ->
                        it.onResult(null, SendbirdException("Collection has not been initialized.", 800100))

                    else -> it.onResult(emptyList(), null)
                }
            }
            return
        }

        worker.submitIfEnabled {
            val loadError = AtomicReference<SendbirdException?>()
            val loadResult = AtomicReference<LoadResult>()
            try {
                throwIfNotLive()
                // A dirty false is confirmed with the server first; only a confirmed false returns
                // an empty result.
                if (!getHasPrevious()) {
                    if (isDirtyHasPrevious) {
                        confirmHasPrevious()
                    }
                    if (!getHasPrevious()) {
                        loadResult.set(LoadResult())
                        return@submitIfEnabled
                    }
                }
                val oldestMessage = cachedMessages.getOldestMessage()
                // Mirror of loadNext: no gap when the oldest held message is not older than
                // oldestSyncedTs, and an empty window counts as true.
                val hasNoGap = (oldestMessage?.createdAt ?: Long.MAX_VALUE) >= oldestSyncedTs.get()
                val ts = oldestMessage?.createdAt ?: oldestSyncedTs.get()
                Logger.d(">> $className::loadPrevious(). oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $ts")

                val result = repository.loadPrevious(ts)
                val messagesResult = result.messagesResult
                val source = result.source
                val count = params.countExceptSameTsMessages(messagesResult.messages, ts)
                Logger.dev(">> $className::loadPrevious(). params size: ${params.previousResultSize}, count : $count")
                val prevHasPrevious = _hasPrevious
                // Always count-based here: with previousResultSize 20, a count of 20 keeps true
                // and 8 gives false.
                _hasPrevious = count >= params.previousResultSize
                Logger.d(
                    ">> $className::loadPrevious(). source: $source, messages: ${messagesResult.messages.size}, " +
                            "messageCount: $count, hasPrevious: $_hasPrevious"
                )
                val insertedMessages = excludeLocalUpdatedMessages(
                    cachedMessages.insertAllIfNotExist(messagesResult.messages),
                    result.upsertResults
                )
                loadResult.set(LoadResult(insertedMessages, result.upsertResults.filterMapToSentMessages()))
                appendLocalCacheEventStat(
                    LocalCacheEventMeasuredOn.LOAD_PREV,
                    if (result.isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                )
                if (!result.isCacheHit && result.isChunkExtended) {
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.LOAD_PREV, LocalCacheEvent.CACHE_FETCH)
                }
                // A false that replaced true after a page from a non-continuous source is marked
                // dirty for later confirmation.
                if (prevHasPrevious && !_hasPrevious && !source.isContinuous) {
                    isDirtyHasPrevious = true
                }
                Logger.d("source=$source, hasNoGap=$hasNoGap")
                // oldestSyncedTs moves back only for continuous, gap-free loads; setIfSmaller
                // keeps it from moving forward.
                if (source.isContinuous && hasNoGap) {
                    cachedMessages.getOldestMessage()?.let { oldestSyncedTs.setIfSmaller(it.createdAt) }
                }
            } catch (e: Exception) {
                loadError.set(SendbirdException(e))
            } finally {
                this.runOnThreadOption(LoadPreviousResultNotifier(loadError, this, handler, loadResult))
            }
        }
    }

    /**
     * Blocking; callers run it on the worker. It asks the server for one message strictly older
     * than the oldest held one: any result sets _hasPrevious true, none sets false, and either
     * clears the dirty mark. A failure returns with both flags unchanged.
     */
    fun confirmHasPrevious() {
        Logger.dev(
            "confirmHasPrevious(). hasPrevious: $_hasPrevious, " +
                    "isUnsafe: $isDirtyHasPrevious, " +
                    "cachedMessages.oldestMessage=${cachedMessages.getOldestMessage()?.summarizedToString()}"
        )

        if (_hasPrevious || !isDirtyHasPrevious) return

        val oldestMessage = cachedMessages.getOldestMessage() ?: return
        val channel = channelFromCache<BaseChannel>() ?: return

        val hasPrevious = try {
            val resultMessages = messageManager.getMessagesBlocking(
                channel,
                Either.Right(oldestMessage.createdAt),
                params.clone().apply {
                    previousResultSize = 1
                    nextResultSize = 0
                    isInclusive = false
                }
            ).messages

            resultMessages.firstOrNull() != null
        } catch (e: SendbirdException) {
            Logger.dev("confirmHasPrevious() api exception. $e")
            return
        } catch (e: Throwable) {
            Logger.dev("confirmHasPrevious() exception. $e")
            return
        }

        _hasPrevious = hasPrevious
        isDirtyHasPrevious = false
        Logger.dev("confirmHasPrevious() done. hasPrevious=$_hasPrevious")
    }

    /**
     * Skipped unless live. The token source lets the repository start from lastSyncedToken or,
     * without one, from the oldest held message's timestamp, else context.changelogBaseTs.
     */
    open fun requestChangeLogs() {
        Logger.d(">> $className::requestChangeLogs()")
        if (isLive.not()) return
        repository.requestMessageChangeLogs(object : TokenDataSource {
            override fun getToken(): String? {
                return lastSyncedToken
            }

            override fun getDefaultTimestamp(): Long? {
                val oldestMessage = cachedMessages.getOldestMessage()
                if (oldestMessage != null) {
                    Logger.dev("oldestMessage=${oldestMessage.messageId}, ts=${oldestMessage.createdAt}")
                    return oldestMessage.createdAt
                }
                Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                return context.changelogBaseTs
            }

            override fun invalidateToken() {
                lastSyncedToken = null
            }
        }) { result ->
            if (result is Either.Left) {
                val changeLogs: MessageChangeLogsResult = result.value
                lastSyncedToken = changeLogs.token
                val upsertResults = upsertMessagesToCache(
                    CollectionEventSource.MESSAGE_CHANGELOG,
                    changeLogs.updatedMessages
                )
                upsertResults.addDeletedMessages(cachedMessages.removeAllByMessageId(changeLogs.deletedMessageIds))
                notifyCacheUpsertResults(upsertResults)
            }
        }
    }

    /**
     * Pages forward from baseTs. When prefetching while _hasNext is true it loads one page of
     * nextResultSize; otherwise it loads pages of 100 until shouldFillMore says stop. Inserted and
     * sent messages are reported after each page.
     */
    internal fun fillNextGap(isPrefetch: Boolean, baseTs: Long, targetTs: Long) {
        Logger.d(
            ">> $className::fillNextGap(). isPrefetch: $isPrefetch, " +
                    "oldestTs=$baseTs, targetTs=$targetTs, hasNext: $_hasNext"
        )

        if (!fillNextGapWorker.isEnabled) return

        val prefetchOnce = isPrefetch && _hasNext

        fillNextGapWorker.submitIfEnabled {
            var ts = baseTs
            try {
                do {
                    val messages = mutableListOf<BaseMessage>()
                    val upsertResults = mutableListOf<MessageUpsertResult>()
                    val resultSize = if (prefetchOnce) params.nextResultSize else 100
                    val result = repository.loadNext(ts, resultSize, _hasNext)
                    val messagesResult = result.messagesResult
                    Logger.d(
                        ">> $className::fillNextGap(). fillNextGap source: ${result.source}, " +
                                "continuous: ${result.source.isContinuous}, size: ${result.messagesResult}"
                    )
                    // A page from a non-continuous source ends the whole fill, since later pages
                    // would not join the window.
                    if (!result.source.isContinuous) {
                        Logger.d(">> $className::fillNextGap() not continuous. stopping.")
                        return@submitIfEnabled
                    }
                    if (result.source == LoadSource.Api) {
                        appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                    }
                    messages.addAll(excludeLocalUpdatedMessages(messagesResult.messages, result.upsertResults))
                    upsertResults.addAll(result.upsertResults)
                    val hasNext = result.messagesResult.hasNext
                    // The server's hasNext wins; a manual recount can only clear a flag that is
                    // currently true.
                    if (hasNext != null) {
                        _hasNext = hasNext
                    } else if (_hasNext) {
                        Logger.d("manual hasNext in fillNextGap")
                        _hasNext = params.countExceptSameTsMessages(messagesResult.messages, ts) >= resultSize
                    }
                    // The next page starts at this page's newest timestamp, which also extends the
                    // synced span forward.
                    ts = messages.getLatestTsIfSorted()
                    latestSyncedTs.setIfBigger(ts)
                    val shouldLoadMore = !prefetchOnce && messages.shouldFillMore(resultSize, targetTs)
                    Logger.d(
                        "fillNextGap. prefetchOnce: $prefetchOnce baseTs: $ts, targetTs: $targetTs, " +
                                "shouldLoadMore: $shouldLoadMore"
                    )
                    val insertedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messages),
                        upsertResults
                    )
                    if (insertedMessages.isNotEmpty()) {
                        this.runOnThreadOption(FillNextGapAddedNotifier(this, insertedMessages))
                    }
                    val sentMessages = upsertResults.filterMapToSentMessages()
                    if (sentMessages.isNotEmpty()) {
                        this.runOnThreadOption(FillNextGapUpdatedNotifier(this, sentMessages))
                    }
                } while (shouldLoadMore)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Called with the oldest held timestamp and oldestSyncedTs, it pages backwards in 100s from
     * oldestSyncedTs towards the oldest held message. Equal timestamps mean nothing to fill.
     */
    private fun fillPreviousGap(oldestTs: Long, latestTs: Long) {
        Logger.d(">> $className::fillPreviousGap(). oldestTs=$oldestTs, latestTs=$latestTs")

        if (!fillPreviousGapWorker.isEnabled) return

        if (oldestTs != latestTs) {
            fillPreviousGapWorker.submitIfEnabled {
                var ts = latestTs
                try {
                    do {
                        val messages = mutableListOf<BaseMessage>()
                        val upsertResults = mutableListOf<MessageUpsertResult>()
                        val result = repository.loadPrevious(ts, 100)
                        val messagesResult = result.messagesResult
                        Logger.d(
                            ">> $className::fillPreviousGap(). fillPreviousGap source: ${result.source}, " +
                                    "continuous: ${result.source.isContinuous}, size: ${result.messagesResult}"
                        )
                        if (!result.source.isContinuous) {
                            Logger.d(">> $className::fillPreviousGap() not continuous. stopping.")
                            return@submitIfEnabled
                        }
                        if (result.source == LoadSource.Api) {
                            appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)
                        }
                        messages.addAll(messagesResult.messages)
                        upsertResults.addAll(result.upsertResults)
                        val shouldLoadMore = messages.shouldFillMore(100, oldestTs)
                        // On the last page, _hasPrevious stays true only if that page was full:
                        // 100 messages keep it true, 40 clear it.
                        if (!shouldLoadMore && _hasPrevious) {
                            _hasPrevious = messages.size >= 100
                            Logger.d(
                                "hasPrevious: $_hasPrevious, prevSize: ${messages.size}, " +
                                        "param size: ${params.previousResultSize}"
                            )
                        }
                        // The next page starts from this page's oldest timestamp, which also
                        // extends the synced span back.
                        if (messages.isNotEmpty()) {
                            ts = messages.getOldestTsIfSorted()
                            oldestSyncedTs.setIfSmaller(ts)
                        }
                        val insertedMessages = excludeLocalUpdatedMessages(
                            cachedMessages.insertAllIfNotExist(messages),
                            upsertResults
                        )
                        if (insertedMessages.isNotEmpty()) {
                            this.runOnThreadOption(FillPreviousGapAddedNotifier(this, insertedMessages))
                        }
                        val sentMessages = upsertResults.filterMapToSentMessages()
                        if (sentMessages.isNotEmpty()) {
                            this.runOnThreadOption(FillPreviousGapUpdatedNotifier(this, sentMessages))
                        }
                    } while (shouldLoadMore)
                } catch (e: Exception) {
                    Logger.dev(e)
                }
            }
        } else {
            Logger.d(">> $className::fillPreviousGap(). oldestTs is same as latestTs. stopping.")
        }
    }

    /**
     * Blocking reload around baseTs, tried at most three times: only an exception leaves results
     * null and retries, so an empty answer ends the loop and clears both flags.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.d("fillPreviousAndNextBlocking(). baseTs: $baseTs")

        var results: List<BaseMessage>? = null
        var retryCount = 0
        do {
            try {
                val result = repository.loadPreviousAndNextWithoutCache(baseTs, _hasNext)
                appendLocalCacheEventStat(
                    LocalCacheEventMeasuredOn.GAP_CHECK,
                    LocalCacheEvent.CACHE_FETCH
                )
                Logger.d("fillPreviousAndNextBlocking(). messages result: ${result.messagesResult}")

                val messages = result.messagesResult.messages
                results = messages
                if (messages.isNotEmpty()) {
                    val oldestTs = messages.getOldestTsIfSorted()
                    val latestTs = messages.getLatestTsIfSorted()
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTs, latestTs: $latestTs")
                    // Both synced bounds are widened to cover the returned page.
                    oldestSyncedTs.setIfSmaller(oldestTs)
                    latestSyncedTs.setIfBigger(latestTs)

                    val insertedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messages),
                        result.upsertResults
                    )

                    _hasPrevious = cachedMessages.getCountBefore(baseTs, false) >= params.previousResultSize

                    // With prefetching the window is filled forward once when it is at the end;
                    // without it, the server's hasNext wins and the manual recount only clears a
                    // true flag.
                    if (prefetchMessagesOnReconnect) {
                        if (!_hasNext) {
                            cachedMessages.getLatestMessage()?.let {
                                fillNextGap(true, it.createdAt, Long.MAX_VALUE)
                            }
                        }
                    } else {
                        val hasNext = result.messagesResult.hasNext
                        if (hasNext != null) {
                            _hasNext = hasNext
                        } else if (_hasNext) {
                            Logger.d("manual hasNext")
                            _hasNext = cachedMessages.getCountAfter(baseTs, false) >= params.nextResultSize
                        }
                    }

                    if (insertedMessages.isNotEmpty()) {
                        this.runOnThreadOption {
                            this@BaseMessageCollection.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, insertedMessages)
                        }
                    }
                    result.upsertResults.filterMapToSentMessages()
                        .also {
                            if (it.isNotEmpty()) {
                                this.runOnThreadOption { _ ->
                                    this@BaseMessageCollection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, it)
                                }
                            }
                        }
                } else {
                    _hasPrevious = false
                    _hasNext = false
                }
                // A full reload settles the previous flag, so any pending confirmation is dropped.
                isDirtyHasPrevious = false
            } catch (e: Exception) {
                Logger.dev(e)
                retryCount++
            }
            Logger.dev("++ results size=${results?.size ?: -1}, retry count=$retryCount")
        } while (results == null && retryCount < 3)
    }

    /**
     * Runs on its own worker only while live. An empty window is reloaded around startingPoint;
     * otherwise the server is asked whether the gap on either side of the synced span is too big
     * to fill.
     */
    internal fun internalCheckHugeGapAndFillGap() {
        Logger.d("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size()}, " +
                "hasNext: $_hasNext, prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect")

        if (hugeGapDetectWorker.isEnabled && this.isLive) {
            hugeGapDetectWorker.submitIfEnabled {
                try {
                    throwIfNotLive()
                } catch (e: SendbirdException) {
                    return@submitIfEnabled
                }
                if (cachedMessages.size() <= 0) {
                    fillPreviousAndNextBlocking(startingPoint)
                    return@submitIfEnabled
                }

                val oldestSynced = oldestSyncedTs.get()
                val latestSynced = latestSyncedTs.get()
                val oldestCachedTs = cachedMessages.getOldestMessage()!!.createdAt
                // With no next page the gap check reaches to the newest message, so Long.MAX_VALUE
                // stands for the end.
                val latestCachedTs = if (_hasNext) {
                    cachedMessages.getLatestMessage()!!.createdAt
                } else {
                    Long.MAX_VALUE
                }

                // When the synced span already covers the whole window and more pages exist, no
                // gap check is needed; prefetching alone runs.
                if (_hasNext && oldestSynced <= oldestCachedTs && latestSynced >= latestCachedTs) {
                    Logger.d("internalCheckHugeGapAndFillGap(). messages synced. prefetching")
                    if (prefetchMessagesOnReconnect) {
                        fillNextGap(true, latestSynced, latestCachedTs)
                    }
                    return@submitIfEnabled
                }

                try {
                    // Parameters pair each gap's bounds with how many held messages lie beyond
                    // them: before oldestSynced on the old side, after latestSynced on the new
                    // side.
                    val gapCheckParams = GapCheckParams(
                        _channel.url,
                        _channel.channelType,
                        oldestCachedTs,
                        oldestSynced,
                        cachedMessages.getCountBefore(oldestSynced, true),
                        latestSynced,
                        latestCachedTs,
                        cachedMessages.getCountAfter(latestSynced, true)
                    )
                    val (hugeGap, result) = repository.checkHugeGap(gapCheckParams)
                    Logger.dev(
                        "internalCheckHugeGapAndFillGap(). hugeGap: $hugeGap, " +
                                "hasMore: [${result?.prevHasMore}, ${result?.nextHasMore}]"
                    )
                    Logger.dev("size: [${result?.prevMessages?.size}, ${result?.nextMessages?.size}]")
                    appendLocalCacheEventStat(LocalCacheEventMeasuredOn.GAP_CHECK, LocalCacheEvent.CACHE_FETCH)

                    // A huge gap is handed to the handler and no filling is attempted.
                    if (hugeGap) {
                        this.runOnThreadOption(HugeGapNotifier(this))
                        return@submitIfEnabled
                    }
                    if (result == null) return@submitIfEnabled

                    if (result.prevMessages.isNotEmpty()) {
                        oldestSyncedTs.setIfSmaller(result.prevMessages.getOldestTsIfSorted())
                    }
                    if (result.nextMessages.isNotEmpty()) {
                        latestSyncedTs.setIfBigger(result.nextMessages.getLatestTsIfSorted())
                    }

                    val messages = mutableListOf<BaseMessage>()
                    messages.addAll(result.nextMessages)
                    messages.addAll(result.prevMessages)
                    if (messages.isNotEmpty()) {
                        val insertedMessages = excludeLocalUpdatedMessages(
                            cachedMessages.insertAllIfNotExist(messages),
                            result.upsertResults
                        )
                        if (insertedMessages.isNotEmpty()) {
                            this.runOnThreadOption(HugeGapAddedNotifier(this, insertedMessages))
                        }
                        val sentMessages = result.upsertResults.filterMapToSentMessages()
                        if (sentMessages.isNotEmpty()) {
                            this.runOnThreadOption(HugeGapUpdatedNotifier(this, sentMessages))
                        }
                    }

                    // Filling forward runs when the server reports more or prefetch is on; with
                    // nothing more it runs as a one-page prefetch.
                    if (result.nextHasMore || prefetchMessagesOnReconnect) {
                        fillNextGap(!result.nextHasMore, latestSyncedTs.get(), latestCachedTs)
                    }
                    if (result.prevHasMore) {
                        fillPreviousGap(oldestCachedTs, oldestSyncedTs.get())
                    }
                } catch (e: SendbirdException) {
                    // When the gap check throws a SendbirdException, filling falls back to paging:
                    // forward only with prefetch, backward always.
                    Logger.dev("hugegap exception: ${Log.getStackTraceString(e)}")
                    Logger.dev("Manually filling gap.")
                    if (prefetchMessagesOnReconnect) {
                        fillNextGap(true, latestSyncedTs.get(), latestCachedTs)
                    }
                    fillPreviousGap(oldestCachedTs, oldestSyncedTs.get())
                }
            }
        }
    }

    /**
     * Classifies each message with calculateUpdateAction, applies the three groups to the window
     * in insert, update, remove order, and returns them with the source so
     * notifyCacheUpsertResults can report them.
     */
    private fun upsertMessagesToCache(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
    ): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")
        val statusMap = mutableMapOf<UpdateAction, MutableList<BaseMessage>>()
        for (message in messages) {
            val action = calculateUpdateAction(message)
            statusMap.getOrPut(action) { mutableListOf() }.add(message)
        }

        val addedMessages = statusMap[UpdateAction.ADD] ?: listOf()
        val updatedMessages = statusMap[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf()
        val deletedMessages = statusMap[UpdateAction.DELETE] ?: listOf()

        // When replies carry parent info, children already in the window of any changed parent are
        // refreshed and added to the updated group.
        if (params.replyType != ReplyType.NONE &&
            params.messagePayloadFilter.includeParentMessageInfo
        ) {
            messages.filter(BaseMessage::hasChildMessages).forEach { message ->
                updatedMessages.addAll(updateParentMessageInChildMessages(message))
            }
        }

        cachedMessages.insertAllIfNotExist(addedMessages)
        cachedMessages.updateAllIfExist(updatedMessages)
        cachedMessages.removeAllIfExist(deletedMessages)

        return MessageCacheUpsertResults(
            source,
            addedMessages,
            updatedMessages,
            deletedMessages
        )
    }

    /**
     * 변경된 parent message를 가지고 있는 childMessage들을 변환하고 갱신이 필요한 메시지를 반환합니다.
     */
    private fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        Logger.dev("$className::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        return cachedMessages
            .filter { it.parentMessageId == parentMessage.messageId }
            .filter { it.applyParentMessage(parentMessage) }
    }

    /**
     * An empty window adds any message matching params. Otherwise a matching message inside the
     * view is updated if held or added if not; a held message that no longer matches or falls
     * outside the view is deleted; the rest is ignored.
     */
    private fun calculateUpdateAction(message: BaseMessage): UpdateAction {
        val belongsTo = params.belongsTo(message)

        if (cachedMessages.isEmpty()) {
            return if (belongsTo) UpdateAction.ADD else UpdateAction.NONE
        }

        val contains = cachedMessages.contains(message)

        Logger.dev("++ contains = $contains, belongsTo = $belongsTo")
        if (belongsTo && shouldAddMessageToView(message)) {
            return if (contains) UpdateAction.UPDATE else UpdateAction.ADD
        }

        return if (contains) UpdateAction.DELETE else UpdateAction.NONE
    }

    /**
     * Inside the held range always counts; beyond an end only counts when there is no page past
     * that end. With a window 100 to 500, hasPrevious true and hasNext false: 300 is added, 50 is
     * not, 800 is.
     */
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val ts = message.createdAt
        val oldestTs = cachedMessages.getOldestMessage()?.createdAt ?: oldestSyncedTs.get()
        val latestTs = cachedMessages.getLatestMessage()?.createdAt ?: latestSyncedTs.get()

        val shouldAdd = ts in oldestTs..latestTs ||
            ts <= oldestTs && !_hasPrevious ||
            ts >= latestTs && !_hasNext

        Logger.dev(
            "shouldAddMessageToView(). message: ${message.summarizedToString()}, " +
                "oldestMessage: ${cachedMessages.getOldestMessage()?.summarizedToString()}, " +
                "oldest/latestTs: [$oldestTs/$latestTs], " +
                "shouldAdd: $shouldAdd"
        )

        return shouldAdd
    }

    private fun filterMessagePayload(messages: List<BaseMessage>) {
        for (message in messages) {
            message.filterMessagePayload(params.messagePayloadFilter)
        }
    }

    /**
     * Gated like the notify methods and skipped with no handler. Each group is reported without
     * its own data-set-changed call, then a single one follows when anything changed.
     */
    private fun notifyCacheUpsertResults(results: MessageCacheUpsertResults) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: $isLive")

        if (_baseChannelMessageCollectionHandler == null) return
        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) return
            if (!isLocalSource(results.collectionEventSource)) return
            Logger.dev("init started. local source: ${results.collectionEventSource}")
        }

        Logger.dev(
            ">> $className::notifyCacheUpsertResults(). " +
                "context: ${results.collectionEventSource}, " +
                "added: ${results.addedMessages.size}, " +
                "updated: ${results.updatedMessages.size}, " +
                "deleted: ${results.deletedMessages.size}"
        )
        if (results.addedMessages.isNotEmpty()) {
            notifyMessagesAdded(
                source = results.collectionEventSource,
                messages = results.addedMessages,
                notifyDataSetChanged = false
            )
        }
        if (results.updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(
                collectionEventSource = results.collectionEventSource,
                messages = results.updatedMessages,
                notifyDataSetChanged = false
            )
        }
        if (results.deletedMessages.isNotEmpty()) {
            notifyMessagesDeleted(
                source = results.collectionEventSource,
                messages = results.deletedMessages,
                notifyDataSetChanged = false
            )
        }

        if (results.hasChanges()) {
            this.runOnThreadOption {
                notifyDataSetChangedExceptLocalSource(results.collectionEventSource)
            }
        }
    }

    /**
     * Removes from messages any entry equal to a message that a PENDING_TO_SUCCEEDED or
     * FAILED_TO_SUCCEEDED result carries, so loads do not re-announce a sent message already
     * reported by the local send path.
     */
    private fun excludeLocalUpdatedMessages(
        messages: List<BaseMessage>,
        localUpdatedMessages: List<MessageUpsertResult>,
    ): MutableList<BaseMessage> {
        return messages.toMutableList().apply {
            for ((_, message, type) in localUpdatedMessages) {
                if (type in listOf(
                        MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
                        MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED,
                    )
                ) {
                    remove(message)
                }
            }
        }
    }

    /**
     * The lifecycle is checked before queuing and again on the worker, because the collection may
     * be disposed in between. The handler gets the request ids the cache manager reports as
     * deleted.
     */
    fun removeFailedMessages(
        failedMessages: List<BaseMessage>,
        handler: RemoveFailedMessagesHandler?,
    ) {
        Logger.d(">> ${className}::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: $collectionLifecycle")
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            handler.runOnThreadOption(RemoveFailedMessagesCallback(e))
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()
                val requestIds = channelManager.channelCacheManager.deleteFailedMessages(_channel, failedMessages)
                Logger.dev(">> $className::removeFailedMessages(). deleted: ${requestIds.size}")
                handler.runOnThreadOption { it.onResult(requestIds, null) }
            } catch (e: Exception) {
                handler.runOnThreadOption { it.onResult(null, SendbirdException(e)) }
            }
        }
    }

    fun removeAllFailedMessages(handler: CompletionHandler?) {
        Logger.d(">> ${className}::removeAllFailedMessages(). lifecycle: $collectionLifecycle")
        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            handler.runOnThreadOption { it.onResult(e) }
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()
                channelManager.channelCacheManager.deleteAllFailedMessages(_channel)
                handler.runOnThreadOption { it.onResult(null) }
            } catch (e: Exception) {
                handler.runOnThreadOption { it.onResult(SendbirdException(e)) }
            }
        }
    }

    /**
     * With remaining mute time, an unmute check is scheduled for after it runs out; otherwise any
     * scheduled check is stopped.
     */
    override fun onCurrentUserMuteChanged(info: RestrictionInfo?) {
        Logger.d("onCurrentUserMuteChanged. restrictionInfo: $info")
        if (info != null && info.remainingDuration > 0L) {
            createTimeoutScheduler(info.remainingDuration) {
                checkMutedInfo(MutedState.UNMUTED)
            }
        } else {
            stopTimeoutScheduler()
        }
    }

    /**
     * Only for group channels, on the worker. Expecting MUTED, a muted result with time left
     * reschedules the check. Expecting UNMUTED, a result that is not muted, or a failed query,
     * marks the user unmuted, saves the channel and, if the context is active, reports the unmute.
     */
    private fun checkMutedInfo(expectedMutedState: MutedState) {
        Logger.d("checkMuted. expectedMutedState: $expectedMutedState")
        val baseChannel = _channel
        if (baseChannel !is GroupChannel) return
        worker.submitIfEnabled {
            val groupChannel = channelFromCache<GroupChannel>() ?: return@submitIfEnabled

            var mutedInfoResult: MutedInfoResult? = null
            try {
                mutedInfoResult = groupChannel.getMyMutedInfoBlocking()
            } catch (e: SendbirdException) {
                Logger.dev(e)
            }
            Logger.dev("mutedResult: $mutedInfoResult, isActive: ${context.isActive}")

            if (expectedMutedState == MutedState.MUTED) {
                if (mutedInfoResult != null && mutedInfoResult.isMuted && mutedInfoResult.remainingDuration > 0L) {
                    createTimeoutScheduler(mutedInfoResult.remainingDuration) {
                        checkMutedInfo(MutedState.UNMUTED)
                    }
                }
            } else if (mutedInfoResult == null || !mutedInfoResult.isMuted) {
                context.currentUser?.let { baseChannel.updateMutedState(it, false) }
                channelManager.channelCacheManager.upsertChannel(groupChannel, true)
                if (context.isActive) {
                    context.currentUser?.let {
                        notifyChannelUpdated(CollectionEventSource.EVENT_USER_UNMUTED, EventDetail.OnUserUnmuted(it))
                    }
                }
            }
        }
    }

    /**
     * Replaces any running scheduler. The wrapper clears timeoutScheduler before calling the
     * handler, so the handler can create a new scheduler without it being wiped afterwards.
     */
    internal fun createTimeoutScheduler(
        timeout: Long,
        handler: TimeoutScheduler.TimeoutEventHandler,
    ) {
        Logger.d("createTimeoutScheduler. timeout: $timeout, previous: $timeoutScheduler")
        timeoutScheduler?.stop(true)
        val scheduler = TimeoutScheduler(
            "bmc-auh",
            timeout + 1000, // 오차 및 초미세 지연 발생
            TimeoutScheduler.TimeoutEventHandler {
                Logger.dev("timeout handler timed out")
                timeoutScheduler = null
                handler.onTimeout(null)
            }
        )
        // once() starts a single countdown of timeout + 1000; it does not repeat.
        scheduler.once()
        timeoutScheduler = scheduler
    }

    internal fun stopTimeoutScheduler() {
        Logger.d("stopTimeoutScheduler. $timeoutScheduler")
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    /**
     * with collectionId
     */
    private fun appendLocalCacheEventStat(type: LocalCacheEventMeasuredOn, event: LocalCacheEvent) {
        Logger.dev("appendLocalCacheEventStat(measuredOn: $type, event: $event)")
        // Each stat carries channel, starting point, where it was measured, the event, the
        // configured cache size, the init policy and this collection's id.
        statCollector.append(
            LocalCacheEventStat(
                _channel.url,
                startingPoint,
                type,
                event,
                context.initParams.localCacheConfig.maxSize,
                messageCollectionInitPolicy,
                context.useLocalCache,
                collectionId,
            )
        )
    }

    // Returns the current channel from the cache when it is not dirty, otherwise fetches it from the api
    // and falls back to the dirty cached channel when the request fails.
    @Suppress("UNCHECKED_CAST")
    private inline fun <T : Any> channelFromCache(): T? {
        try {
            val channelType = _channel.channelType
            val channelUrl = _channel.url
            // An empty url is rejected before any cache lookup or request.
            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.w(e.message)
                throw e
            }
            val cachedChannel = channelManager.channelCacheManager.getChannelFromCache(channelUrl)
            if (cachedChannel != null && !cachedChannel.isDirty) {
                Logger.dev("fetching channel from cache: ${cachedChannel.url}")
                return cachedChannel as T
            }
            val request = when (channelType) {
                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
            }
            Logger.dev("fetching channel from api: $channelUrl")
            return when (val response = channelManager.requestQueue.send(request).get()) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    channelManager.channelCacheManager
                        .createChannel(channelType, response.value, false, true) as Any as T
                }

                is Response.Failure -> {
                    // A failed request falls back to the dirty cached channel when there is one;
                    // with none, the request error is rethrown.
                    if (cachedChannel == null) {
                        throw response.e
                    }
                    Logger.dev("remote failed. return dirty cache ${cachedChannel.url}")
                    cachedChannel as T
                }
            }
        } catch (e: SendbirdException) {
            Logger.dev("get channel failed: $e")
            return null
        }
    }
}
