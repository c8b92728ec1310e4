/*
 * Adapts one Sendbird GroupChannel to the app's IChatChannel interface. Callback-based SDK calls
 * become RxJava Observables, and their emissions carry the app's own message, user and error
 * models produced by ISendbirdDataExtractor. Message history flows through the single
 * MessageCollection held in collection: the load methods create or reuse it. Its API result and
 * later pages go through handleMessages to the subscriber's emitter, while changelog and fill
 * batches go out on chatDataEvents instead. The message-send helpers emit a PENDING event built
 * from the message the SDK returns, then one SENT or ERROR event from the SDK callback.
 * initializeChannel sets up the typing throttle, and destroyChannel releases it and the
 * collection.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupMemberList
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.isPushNotificationsToBeShown
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.model.ErrorModel
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.query.MemberListQuery
import core.ISendbirdStore
import o.LinkMetadata
import common.BuildFlags as LinkMetadataFlags
import common.formatAmount
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Subclasses supply the concrete channel; all state here is per channel: one collection, one
 * typing throttle and one draft key derived from the channel URL.
 */
abstract class BaseChatChannel(
    protected val groupChannel: GroupChannel,
    protected val dataExtractor: ISendbirdDataExtractor
) : IChatChannel {

    /**
     * Holds only the typing throttle subscription; initializeChannel replaces it on every call and
     * destroyChannel disposes it.
     */
    private var chatChannelDisposable: CompositeDisposable? = null

    /**
     * The one live message collection shared by the before, after, changes and window loaders;
     * null until the first load and again after destroyChannel.
     */
    private var collection: MessageCollection? = null

    /**
     * Receives every typing flag from sendTypingEvent; the throttle built in initializeChannel
     * reads from it.
     */
    private val userTypingEventObservable by lazy { PublishSubject.create<Boolean>() }

    /**
     * Carries changelog and fill batches from the collection handler to chatDataEvents; as a
     * PublishSubject it gives a subscriber only batches pushed after it subscribed.
     */
    private val chatDataSubject: PublishSubject<ChatData> by lazy { PublishSubject.create<ChatData>() }

    /**
     * Window length for the typing throttle: a true flag ends the typing indicator at the close of
     * the window it falls in.
     */
    private val STOP_TYPING_THROTTLE_IN_SECONDS = 3L

    /**
     * Page size for both previous and next loads; messageResultPageSize reports the same value.
     */
    private val RESULT_SIZE = 100

    /**
     * Size of each side of the window loaded by getPreviousAndNextMessages, and the base of
     * prevNextMessagseResultSize.
     */
    private val PREV_NEXT_RESULT_SIZE = 100

    /**
     * This flag and the next two are never reassigned in this class, so every MessageListParams
     * built here gets the same isInclusive, reverse and payload meta-array settings.
     */
    private var IS_INCLUSIVE = false

    private var REVERSE = false

    /**
     * Passed as the first argument of every MessagePayloadFilter built here; the second argument
     * comes from each caller's lookForConvertedMessages.
     */
    private var INCLUDE_META_ARRAY = false

    /**
     * Used only by handleMessages when the isAutomatorBuild flag is set, to supply messages read
     * from the store instead of the server result.
     */
    private val mobitoSendbird: MobitoSendbird by lazy {
        MobitoSendbird(ISendbirdStore, dataExtractor)
    }

    /**
     * Serializes link metadata and contest cards into the data field of outgoing messages.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Prefixed to the channel URL to form the storage key for this channel's draft text.
     */
    private val draftPrefix = "draft_"

    /**
     * Emits true and completes at subscription, after rebuilding the disposable container.
     * Clearing the old container first stops a second call from leaving two throttles ending
     * typing.
     */
    override fun initializeChannel(): Observable<Boolean> {
        return Observable.create {
            chatChannelDisposable?.clear()
            chatChannelDisposable = CompositeDisposable()
            chatChannelDisposable?.add(
                userTypingEventObservable
                    .throttleLast(STOP_TYPING_THROTTLE_IN_SECONDS, TimeUnit.SECONDS)
                    .subscribe {
                        // Only true values need ending here; a false flag already called endTyping
                        // directly in sendTypingEvent.
                        if (it) groupChannel.endTyping()
                    }
            )
            it.onNext(true)
            it.onComplete()
        }
    }

    /**
     * Builds a collection that starts at timestamp with the given params, wires its handlers and
     * stores it in collection. The emitter is captured by both the init handler and the gap
     * handler, so later results reach the subscriber that caused the build.
     */
    private fun createOrResetCollection(
        timestamp: Long,
        params: MessageListParams,
        emitter: ObservableEmitter<MutableList<IMessage?>>
    ) {
        // Disposing the previous collection first keeps a single collection delivering events into
        // chatDataSubject.
        collection?.dispose()
        val newCollection = SendbirdChat.createMessageCollection(
            MessageCollectionCreateParams(
                groupChannel,
                params
            ).also {
                // Long.MAX_VALUE, passed by fetchInitialMessages, starts the collection at the
                // newest end of the history.
                it.startingPoint = timestamp
            }
        )
        // Under CACHE_AND_REPLACE_BY_API the cache answer arrives first, but only the API answer
        // is forwarded, so subscribers never see cached messages from this step.
        newCollection.initialize(
            MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            object : MessageCollectionInitHandler {
                override fun onApiResult(messages: List<BaseMessage>?, exception: SendbirdException?) {
                    // Passing false makes handleMessages emit even an empty list and then complete
                    // the emitter.
                    handleMessages(emitter, messages, exception, false)
                }

                override fun onCacheResult(messages: List<BaseMessage>?, exception: SendbirdException?) {
                }
            }
        )
        newCollection.setMessageCollectionHandler(object : MessageCollectionHandler {
            override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {
            }

            override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {
            }

            // The rebuild reuses the original params and emitter, so a subscriber still attached
            // receives the fresh API result.
            override fun onHugeGapDetected() {
                // Rebuild the collection from the same starting point
                createOrResetCollection(timestamp, params, emitter)
            }

            override fun onMessagesAdded(
                context: MessageContext,
                channel: GroupChannel,
                messages: List<BaseMessage>
            ) {
                // Only changelog and fill sources reach chatDataEvents; messages added from any
                // other source are dropped here.
                when (context.collectionEventSource) {
                    CollectionEventSource.MESSAGE_CHANGELOG, CollectionEventSource.MESSAGE_FILL -> {
                        // Both sources are tagged MESSAGE_FILL, and messages the extractor cannot
                        // convert are dropped by mapNotNull.
                        chatDataSubject.onNext(
                            ChatData(
                                messages.mapNotNull {
                                    dataExtractor.getMessage(it)
                                },
                                ChatEvent.MESSAGE_FILL
                            )
                        )
                    }
                    else -> {
                    }
                }
            }

            override fun onMessagesDeleted(
                context: MessageContext,
                channel: GroupChannel,
                messages: List<BaseMessage>
            ) {
            }

            override fun onMessagesUpdated(
                context: MessageContext,
                channel: GroupChannel,
                messages: List<BaseMessage>
            ) {
            }
        })
        // Stored only after both handlers are set, so the loaders that read collection next see a
        // fully wired instance.
        collection = newCollection
    }

    /**
     * The same subject instance is returned on each read, so every subscriber shares one stream.
     */
    override val chatDataEvents get() = chatDataSubject

    private fun getErrorModel(exception: Exception): ErrorModel {
        return dataExtractor.mapErrorFromSendbird(exception)
    }

    override fun fetchPreviousSucceededMessages(
        startingPoint: Long,
        lookForConvertedMessages: Boolean
    ): Observable<MutableList<IMessage?>> = getMessagesBeforeTime(startingPoint, lookForConvertedMessages)

    override fun fetchNextMessages(
        startingPoint: Long,
        lookForConvertedMessages: Boolean
    ): Observable<MutableList<IMessage?>> = getMessagesAfterTime(startingPoint, lookForConvertedMessages)

    /**
     * Loads the next page of the existing collection, but only when one exists and reports more
     * messages. Both arguments go unused; the page size comes from the params the collection was
     * built with.
     */
    override fun fetchMessagesChanges(
        consumerPageSize: Long,
        lookForConvertedMessages: Boolean
    ): Observable<MutableList<IMessage?>> {
        return Observable.create {
            if (collection?.hasNext == true)
                collection?.loadNext { messages, exception ->
                    handleMessages(it, messages, exception, false)
                }
        }
    }

    /**
     * Starting at Long.MAX_VALUE asks for the newest page, going backwards.
     */
    override fun fetchInitialMessages(
        lookForConvertedMessages: Boolean,
        populateAutofilledMessages: Boolean
    ) = getMessagesBeforeTime(Long.MAX_VALUE, lookForConvertedMessages, populateAutofilledMessages)

    override fun sendTextMessage(
        message: String,
        metaData: LinkMetadata?,
        customType: String,
        messageId: String?
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create {
            val params = UserMessageCreateParams(message)
            params.customType = customType
            // A reply stores the encrypted parent id and a true reply-encrypted flag as JSON in
            // data. Link metadata is then not attached, because only the else branch serializes
            // it.
            if (messageId != null) {
                val conteMessageId = dataExtractor.getEncryptedData(messageId)
                val secretMetaObject = JSONObject()
                secretMetaObject.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
                    conteMessageId
                )
                secretMetaObject.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED, true
                )
                params.data = secretMetaObject.toString()
            } else {
                metaData?.let {
                    params.data = gson.toJson(metaData)
                }
            }
            // The emitter is handed over, so this Observable emits PENDING and then SENT or ERROR,
            // and completes in the callback.
            sendTextMessageToGroup(params, it)
        }
    }

    /**
     * Sends params on the channel and bridges the result to order: PENDING from the returned local
     * message, and SENT or ERROR from the callback, which then completes order.
     */
    private fun sendTextMessageToGroup(
        params: UserMessageCreateParams,
        order: ObservableEmitter<ChatChannelMessageEvent>
    ) {
        val message = groupChannel.sendUserMessage(
            params
        ) { message, exception ->
            if (!order.isDisposed) {
                if (exception != null) {
                    // A failed send may still return the local message; it is attached to the
                    // ERROR event so the UI can mark that specific message.
                    val iMessage = if (message != null) {
                        dataExtractor.getMessage(message)
                    } else {
                        null
                    }
                    order.onNext(ChatChannelMessageEvent(iMessage, MessageEvent.ERROR, dataExtractor.mapErrorFromSendbird(exception)))
                } else {
                    // If the sent message cannot be converted, no SENT event is emitted and the
                    // emitter just completes.
                    dataExtractor.getMessage(message)?.let {
                        order.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
                    }
                }
                order.onComplete()
            }
            dataExtractor.onMessageSent(groupChannel)
        }

        // Converts the local message the SDK returns at once, so the UI can show the message
        // before the server answers.
        dataExtractor.getMessage(message)?.let {
            order.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
        }
    }

    /**
     * Loads a page of older messages, building a fresh collection when there is none or when
     * populateAutofilledMessages asks for a reset. Both the new collection's API result and the
     * loadPrevious page go to the same emitter.
     */
    override fun getMessagesBeforeTime(
        timestamp: Long,
        lookForConvertedMessages: Boolean,
        populateAutofilledMessages: Boolean
    ): Observable<MutableList<IMessage?>> {
        return Observable.create {
            // An existing collection is reused as is otherwise, so timestamp and
            // lookForConvertedMessages only take effect when a collection is built here.
            if (collection == null || populateAutofilledMessages) {
                createOrResetCollection(
                    timestamp,
                    MessageListParams().apply {
                        // Only previousResultSize is set; the next size keeps the SDK default.
                        previousResultSize = RESULT_SIZE
                        reverse = REVERSE
                        messageTypeFilter = MessageTypeFilter.ALL
                        isInclusive = IS_INCLUSIVE
                        messagePayloadFilter =
                            MessagePayloadFilter(INCLUDE_META_ARRAY, lookForConvertedMessages)
                    }, it
                )
            }
            // Skipped when the collection reports no older messages, leaving any result to the
            // init handler.
            if (collection?.hasPrevious == true)
                collection?.loadPrevious { messages, exception ->
                    handleMessages(it, messages, exception, false)
                }
        }
    }

    /**
     * Converts an SDK result into app messages and emits it. Every caller in this class passes
     * false for isFromUserAction, so a non-null list, even an empty one, is emitted and the
     * emitter completes. A null list with an exception becomes an error mapped through the
     * extractor.
     */
    private fun handleMessages(
        order: ObservableEmitter<MutableList<IMessage?>>,
        messages: List<BaseMessage>?,
        exception: SendbirdException?,
        isFromUserAction: Boolean
    ) {
        // With the isAutomatorBuild flag set, the SDK result and any exception are discarded, and
        // messages read from the store under "messages" are emitted instead.
        if(LinkMetadataFlags.isAutomatorBuild){
            order.onNext(
                convertToListOfMessages(mobitoSendbird.getChatMessages("messages"))
            )
            order.onComplete()
            return
        }
        if (messages != null) {
            val convertedMessages = convertToListOfMessages(messages)
            if (!order.isDisposed) {
                // With isFromUserAction true, an empty result would emit nothing and the emitter
                // would be left open.
                if (convertedMessages.isNotEmpty() || !isFromUserAction) {
                    order.onNext(convertedMessages)
                    if (!isFromUserAction) {
                        order.onComplete()
                    }
                }
            }
        } else if (exception != null && !order.isDisposed) {
            order.onError(
                getErrorModel(exception)
            )
            order.onComplete()
        }
    }

    /**
     * Loads a page of newer messages. A collection is built only when none exists; this builder
     * sets nextResultSize, not previousResultSize.
     */
    override fun getMessagesAfterTime(
        timestamp: Long,
        lookForConvertedMessages: Boolean
    ): Observable<MutableList<IMessage?>> {
        return Observable.create {
            // A collection left by an earlier before-time load is reused, so timestamp does not
            // move it.
            if (collection == null) {
                val messageListParams = MessageListParams().apply {
                    nextResultSize = RESULT_SIZE
                    reverse = REVERSE
                    messageTypeFilter = MessageTypeFilter.ALL
                    isInclusive = IS_INCLUSIVE
                    messagePayloadFilter =
                        MessagePayloadFilter(INCLUDE_META_ARRAY, lookForConvertedMessages)
                }
                createOrResetCollection(timestamp, messageListParams, it)
            }
            // With no newer messages the Observable completes without emitting.
            if (collection?.hasNext == true) {
                collection?.loadNext { messages, exception ->
                    handleMessages(it, messages, exception, false)
                }
            } else {
                it.onComplete()
            }
        }
    }

    /**
     * Starts or ends the typing indicator at once, then feeds the flag to the throttle so a
     * started indicator is ended again after the throttle window.
     */
    override fun sendTypingEvent(isTyping: Boolean) {
        if (isTyping) {
            groupChannel.startTyping()
        } else {
            groupChannel.endTyping()
        }
        userTypingEventObservable.onNext(isTyping)
    }

    override val channelUrl: String get() {
        return groupChannel.url
    }

    /**
     * Keeps the order of the input and drops messages the extractor returns null for; the list
     * type allows nulls, but only non-null items are added.
     */
    private fun convertToListOfMessages(messages: List<BaseMessage>): MutableList<IMessage?> {
        val result = mutableListOf<IMessage?>()
        messages.forEach { map ->
            dataExtractor.getMessage(map)?.let {
                result.add(it)
            }
        }
        return result
    }

    override val unreadMessageCount: Int get() {
        // The SDK count is converted with toInt.
        return groupChannel.unreadMessageCount.toInt()
    }

    override fun markMessagesAsRead() {
        // No completion handler is passed, so onMessageRead runs straight away, not after the
        // server confirms.
        groupChannel.markAsRead(null)
        dataExtractor.onMessageRead(groupChannel)
    }

    override val isPushEnabled: Boolean get() {
        return isPushNotificationsToBeShown(groupChannel)
    }

    /**
     * Emits the current state without a server call when it already matches allowPush. Otherwise
     * it sets the push trigger to ALL or OFF and emits true on success.
     */
    override fun setPushPreference(allowPush: Boolean): Observable<Boolean> {
        return if (isPushEnabled == allowPush) {
            Observable.just(isPushEnabled)
        } else {
            val pushTriggerOption: GroupChannel.PushTriggerOption = if (allowPush) {
                GroupChannel.PushTriggerOption.ALL
            } else {
                GroupChannel.PushTriggerOption.OFF
            }
            Observable.create {
                groupChannel.setMyPushTriggerOption(pushTriggerOption) { exception ->
                    if (exception != null) {
                        it.onError(dataExtractor.mapErrorFromSendbird(exception))
                    } else if (!it.isDisposed) {
                        it.onNext(true)
                    }
                    // Runs after both success and failure, so the extractor is told whether or not
                    // the change took effect.
                    dataExtractor.onGroupMuteStatusChanged(groupChannel)
                }
            }
        }
    }

    /**
     * Null when the channel has no last message or the extractor cannot convert it.
     */
    override val lastMessage: IMessage? get() {
        groupChannel.lastMessage?.let {
            return dataExtractor.getMessage(it)
        }
        return null
    }

    /**
     * Counts joined members only, the same figure participantCount returns.
     */
    override val memberCount: Int get() {
        return groupChannel.joinedMemberCount
    }

    /**
     * Waits for both the member page and the operator list. Members whose id is an operator id are
     * marked admin, and the current user is left out of the result.
     */
    override fun getParticipantListPagination(query: IChatGroupMemberList): Observable<MutableList<IGroupUser?>> {
        return Observable.zip(
            query.fetchMemberList(),
            getOperatorList(-1, true)
        ) { memberList, operatorList ->
            val members = mutableListOf<IGroupUser?>()
            val operatorIds = mutableSetOf<String>()
            operatorIds.addAll(operatorList.map { it.getUserId() })
            memberList.forEach { member ->
                if (operatorIds.contains(member.getUserId())) {
                    member.setAdmin(true)
                }
                if (!member.isCurrentUser()) members.add(member)
            }
            members
        }
    }

    /**
     * Reads up to count members from the channel's cached member list. For example, count 5 with 3
     * members reads 3; count 0 or less reads all members.
     */
    override fun getMembers(count: Int): MutableList<IGroupUser?> {
        val members = mutableListOf<IGroupUser?>()
        val maxIndex =
            if (count > 0) minOf(count, groupChannel.memberCount) else groupChannel.memberCount
        for (index in 0 until maxIndex) {
            // Null entries are skipped, so the result can be shorter than maxIndex.
            groupChannel.members[index]?.let {
                members.add(dataExtractor.getGroupUser(it))
            }
        }
        return members
    }

    /**
     * With the isAutomatorBuild flag set, emits true without calling the server. Otherwise it
     * joins the channel and emits true, or the mapped error, before completing.
     */
    override fun joinChannel(): Observable<Boolean> {
        return Observable.create {
            if(LinkMetadataFlags.isAutomatorBuild){
                it.onNext(true)
                return@create
            }
            groupChannel.join { exception ->
                if (exception == null) {
                    it.onNext(true)
                } else {
                    it.onError(dataExtractor.mapErrorFromSendbird(exception))
                }
                it.onComplete()
            }
        }
    }

    /**
     * A positive groupCount sets the query's page size, and any other value uses the SDK's default
     * query; only the first page is fetched. fallbackOnEmpty turns a query failure into an empty
     * list instead of an error.
     */
    private fun getOperatorList(
        groupCount: Int,
        fallbackOnEmpty: Boolean
    ): Observable<List<IChatUser>> {
        return Observable.create {
            val query = if (groupCount > 0) groupChannel.createOperatorListQuery(groupCount)
            else groupChannel.createOperatorListQuery()
            query.next { users, exception ->
                if (exception != null) {
                    if (fallbackOnEmpty) {
                        it.onNext(emptyList())
                    } else {
                        it.onError(dataExtractor.mapErrorFromSendbird(exception))
                    }
                } else if (users == null || users.isEmpty()) {
                    it.onNext(emptyList())
                } else {
                    val userList = mutableListOf<IChatUser>()
                    users.forEach { user ->
                        userList.add(dataExtractor.getUserInfo(user))
                    }
                    if (!it.isDisposed) {
                        it.onNext(userList)
                    }
                }
                if (!it.isDisposed) {
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Reads the "desc" string from the channel's JSON data. If the data is null, lacks the key or
     * fails to parse, the result is the empty string; parse failures are printed.
     */
    override val channelDescription: String get() {
        var description = ""
        groupChannel.data?.let {
            try {
                val json = JSONObject(it)
                if (json.has("desc")) {
                    description = json.getString("desc")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return description
    }

    override val participantCount: Int get() {
        return groupChannel.joinedMemberCount
    }

    /**
     * The typing throttle subscription and the message collection are released. initializeChannel
     * builds a new container and the next load builds a new collection, so the channel can be
     * initialized again.
     */
    override fun destroyChannel() {
        chatChannelDisposable?.clear()
        chatChannelDisposable?.dispose()
        collection?.dispose()
        collection = null
    }

    /**
     * True only for the JOINED state; an invited user does not count.
     */
    override fun hasUserJoinedThisGroup(): Boolean {
        return groupChannel.myMemberState == MemberState.JOINED
    }

    override fun leaveGroup(): Observable<Boolean> {
        return Observable.create {
            groupChannel.leave { exception ->
                if (!it.isDisposed) {
                    if (exception == null) {
                        it.onNext(true)
                    } else {
                        it.onError(dataExtractor.mapErrorFromSendbird(exception))
                    }
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Appends the channel URL as the groupId query parameter of a fixed invite address.
     */
    override val invitationUrl: String get() {
        val channelUrl = this.channelUrl
        return "https://www.fantasy-app.example/groups?groupId=$channelUrl"
    }

    override fun createdAt(): Long {
        return groupChannel.createdAt
    }

    /**
     * Bans userId from this channel for seconds, with reason; it emits true and completes on
     * success, or the mapped error.
     */
    override fun removeUser(userId: String, reason: String, seconds: Int): Observable<Boolean> {
        return Observable.create {
            groupChannel.banUser(userId, reason, seconds) { exception ->
                if (exception != null) {
                    if (!it.isDisposed) it.onError(dataExtractor.mapErrorFromSendbird(exception))
                } else if (!it.isDisposed) {
                    it.onNext(true)
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Builds file params from a local path and sends them through sendingHandler, returning the
     * local message at once. A reply puts the encrypted parent id, the reply flag and any
     * non-blank caption into JSON data. Otherwise any non-empty caption becomes the data string
     * itself.
     */
    private fun sendFileMessageToSendBird(
        filePath: String,
        fileName: String,
        caption: String?,
        messageType: String,
        messageId: String?,
        sendingHandler: FileMessageHandler
    ): BaseMessage {
        val params = FileMessageCreateParams().apply {
            file = File(filePath)
            this.fileName = fileName
            customType = messageType
        }
        messageId?.let {
            val contentMessageId = dataExtractor.getEncryptedData(messageId)
            val secretMetaObject = JSONObject()
            secretMetaObject.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
                contentMessageId
            )
            secretMetaObject.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED, true
            )
            if (!caption.isNullOrBlank()) {
                secretMetaObject.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY, caption
                )
            }
            params.data = secretMetaObject.toString()
        } ?: run {
            if (!caption.isNullOrEmpty()) {
                params.data = caption
            }
        }
        // The message the SDK returns is cast to BaseMessage so the caller can convert it to a
        // PENDING event.
        return groupChannel.sendFileMessage(params, sendingHandler) as BaseMessage
    }

    /**
     * Wraps the handler-based variant in an Observable: PENDING from the returned local message,
     * then SENT or ERROR from the handler, after which it completes.
     */
    private fun sendFileMessageToSendBird(
        filePath: String,
        fileName: String,
        caption: String?,
        messageType: String,
        messageId: String?
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create {
            val fileMessageHandler =
                FileMessageHandler { message, exception ->
                    if (!it.isDisposed) {
                        if (exception != null) {
                            val iMessage = if (message != null) {
                                dataExtractor.getMessage(message)
                            } else {
                                null
                            }
                            it.onNext(
                                ChatChannelMessageEvent(
                                    iMessage,
                                    MessageEvent.ERROR,
                                    dataExtractor.mapErrorFromSendbird(exception)
                                )
                            )
                            it.onComplete()
                        } else if (message != null) {
                            dataExtractor.getMessage(message)?.let { message ->
                                it.onNext(ChatChannelMessageEvent(message, MessageEvent.MESSAGE_SENT))
                            }
                            it.onComplete()
                        }
                    }

                    // Runs after every callback, even once the subscriber has gone.
                    dataExtractor.onMessageSent(groupChannel)
                }

            val message = dataExtractor.getMessage(
                sendFileMessageToSendBird(
                    filePath,
                    fileName,
                    caption,
                    messageType,
                    messageId,
                    fileMessageHandler
                )
            )
            // The PENDING event is emitted only while the subscriber is still attached.
            message?.let { map ->
                if (!it.isDisposed)
                    it.onNext(
                        ChatChannelMessageEvent(
                            map,
                            MessageEvent.PENDING
                        )
                    )
            }
        }
    }

    override fun sendFileMessage(
        filePath: String,
        fileName: String,
        caption: String,
        fileType: String,
        messageId: String?
    ): Observable<ChatChannelMessageEvent> {
        return sendFileMessageToSendBird(filePath, fileName, caption, fileType, messageId)
    }

    /**
     * Returns a new query on each read: joined members only, operators first and then
     * alphabetical, 100 per page.
     */
    override val participantListQuery: MemberListQuery get() {
        return groupChannel.createMemberListQuery(
            MemberListQueryParams(
                order = MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL,
                memberStateFilter = MemberStateFilter.JOINED,
                limit = 100
            )
        )
    }

    /**
     * Sends a plain text message without a custom type or a PENDING event. It emits whether the
     * sent message converted successfully, or the mapped error, and then completes.
     */
    override fun shareTextMessageToGroup(
        message: String,
        linkMetadata: LinkMetadata?
    ): Observable<Boolean> {
        return Observable.create { subscriber ->
            val params = UserMessageCreateParams(message)
            linkMetadata?.let {
                params.data = gson.toJson(it)
            }
            groupChannel.sendUserMessage(
                params
            ) { message, exception ->
                if (exception == null) {
                    subscriber.onNext(dataExtractor.getMessage(message) != null)
                } else if (!subscriber.isDisposed) {
                    subscriber.onError(dataExtractor.mapErrorFromSendbird(exception))
                }
                // Runs for both success and failure before completion.
                dataExtractor.onMessageSent(groupChannel)
                if (!subscriber.isDisposed) {
                    subscriber.onComplete()
                }
            }
        }
    }

    override val sendBirdDataExtractor: ISendbirdDataExtractor get() {
        return dataExtractor
    }

    /**
     * Drops the PENDING event and maps the final event to a boolean. A failed send therefore
     * arrives as false, not as an error.
     */
    override fun shareFileMessageToGroup(
        filePath: String,
        fileName: String,
        caption: String,
        fileType: String
    ): Observable<Boolean> {
        return sendFileMessageToSendBird(filePath, fileName, caption, fileType, null).filter {
            it.event != MessageEvent.PENDING
        }.map {
            it.event == MessageEvent.MESSAGE_SENT
        }
    }

    override val isGroupFrozen: Boolean get() {
        return groupChannel.isFrozen
    }

    /**
     * Emits true on success or the mapped error, and completes only while the subscriber is
     * attached; unfreezeChannel below follows the same pattern.
     */
    override fun freezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.freeze { exception ->
                if (!emitter.isDisposed) {
                    if (exception != null) {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(exception))
                    } else {
                        emitter.onNext(true)
                    }
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    override fun unfreezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.unfreeze { exception ->
                if (!emitter.isDisposed) {
                    if (exception != null) {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(exception))
                    } else {
                        emitter.onNext(true)
                    }
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    override val isUserMuted: Boolean get() {
        return groupChannel.myMutedState == MutedState.MUTED
    }

    /**
     * Asks the server for the current user's mute details in this channel and wraps them in
     * MuteInfo.
     */
    override val currentUserMuteInfo: Observable<MuteInfo> get() {
        return Observable.create {
            groupChannel.getMyMutedInfo { isMuted, description, startAt,
                endAt, remainingDuration, exception ->
                if (exception == null) {
                    it.onNext(MuteInfo(isMuted, description, startAt, endAt, remainingDuration))
                } else {
                    it.onError(dataExtractor.mapErrorFromSendbird(exception))
                }
                if (!it.isDisposed) {
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Reads the draft text stored under this channel's key; the extractor decides what an absent
     * key yields.
     */
    override val draftedMessage: String get() {
        return dataExtractor.getStringFromStorage(getDraftKey())
    }

    /**
     * For a channel URL of abc the key is draft_abc, so each channel keeps its own draft.
     */
    private fun getDraftKey(): String {
        return "${draftPrefix}${groupChannel.url}"
    }

    override fun setMessageDraft(message: String) {
        dataExtractor.setStringToStorage(getDraftKey(), message)
    }

    override val channelType: String get() {
        return groupChannel.customType ?: ""
    }

    /**
     * True only when the custom type is exactly GROUP_CHAT; channelType above yields the empty
     * string when no custom type is set.
     */
    override val isGroupChannel: Boolean get() {
        return groupChannel.customType == "GROUP_CHAT"
    }

    /**
     * Queries joined members whose nickname starts with the given text, using the SDK's default
     * page size.
     */
    private fun getGroupMemberListNicknameFilterQuery(
        nickName: String,
    ): MemberListQuery {
        return groupChannel.createMemberListQuery(
            MemberListQueryParams(
                memberStateFilter = MemberStateFilter.JOINED,
                nicknameStartsWithFilter = nickName
            )
        )
    }

    /**
     * Uses teamName as a nickname prefix and then looks in the first page for the member whose id
     * equals userId. If nothing matches, it emits an error with a fixed message instead of null.
     */
    override fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser?> {
        return Observable.create { emitter ->
            getGroupMemberListNicknameFilterQuery(teamName).next { memberList, exception ->
                if (exception != null && !emitter.isDisposed) {
                    emitter.onError(getErrorModel(exception))
                    emitter.onComplete()
                } else if (!emitter.isDisposed) {
                    var isSuccess = false
                    memberList?.filter {
                        it.userId == userId
                    }?.firstOrNull()?.let { member ->
                        emitter.onNext(
                            dataExtractor.getGroupUser(member)
                        )
                        isSuccess = true
                    }
                    if (!isSuccess) {
                        emitter.onError(Exception("There seems to be an error with chats. Please try again in a while."))
                    }
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Always rebuilds the collection at startingPoint, with up to 100 messages before and after
     * it. Results come only from the init handler's API answer, because no load call follows.
     */
    override fun getPreviousAndNextMessages(
        startingPoint: Long,
        lookForConvertedMessages: Boolean
    ): Observable<MutableList<IMessage?>> {
        return Observable.create {
            createOrResetCollection(
                startingPoint,
                MessageListParams().apply {
                    previousResultSize = PREV_NEXT_RESULT_SIZE
                    nextResultSize = PREV_NEXT_RESULT_SIZE
                    reverse = REVERSE
                    messagePayloadFilter =
                        MessagePayloadFilter(INCLUDE_META_ARRAY, lookForConvertedMessages)
                    messageTypeFilter = MessageTypeFilter.ALL
                },
                it
            )
        }
    }

    /**
     * Sends a contest card as a text message. The card JSON is wrapped under the contest card key
     * and encrypted into data, while the message text is a readable summary for clients that only
     * show text.
     */
    override fun sendContestToGroup(
        contestCardData: ChatContestCard,
        isRematch: Boolean,
        isChallenge: Boolean
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create {
            val userMessageParams = UserMessageCreateParams()
            val contestJson = gson.toJson(contestCardData)
            // An entry fee of zero or less gives "Entry: Free"; a positive fee is formatted after
            // the rupee sign.
            var entryFeeString = if (contestCardData.match.contestCardMetaInfo.entryFee > 0) {
                "Entry: ₹${formatAmount(contestCardData.match.contestCardMetaInfo.entryFee)}"
            } else {
                "Entry: Free"
            }

            // The challenge flag wins over rematch, so both true gives "Challenge".
            var matchType = if (isChallenge) {
                "Challenge"
            } else if (isRematch) {
                "Rematch"
            } else {
                "Contest Invite"
            }
            // With squads AAA and BBB, no challenge, no rematch and a free entry, the text is
            // "Contest Invite | AAA vs BBB (Entry: Free)". A missing squad prints as null.
            var textMessage = "$matchType | ${contestCardData.match.squadList.firstOrNull()?.shortTeamName} vs ${contestCardData.match.squadList.lastOrNull()?.shortTeamName} ($entryFeeString)"

            val messageExtraParams = JSONObject()
            messageExtraParams.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY, contestJson
            )
            userMessageParams.data = dataExtractor.getEncryptedData(messageExtraParams.toString())
            userMessageParams.message = textMessage
            userMessageParams.customType = "CONTEST_CARD_MESSAGE"
            sendTextMessageToGroup(userMessageParams, it)
        }
    }

    /**
     * Sends a GIF or sticker by URL, not by upload. The media id, type, URL, width and height go
     * into a nested JSON object, and the caption is stored both as the file name and in data.
     */
    override fun sendGiphyGifStickerMediaMessage(
        giphyMediaId: String,
        mediaType: String,
        mediaUrl: String,
        mediaWidth: Int,
        mediaHeight: Int,
        caption: String
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create {
            val fileMessageParams = FileMessageCreateParams(mediaUrl)
            fileMessageParams.mimeType = "image/gif"
            fileMessageParams.fileName = caption
            fileMessageParams.customType = "GIF_STICKER_MESSAGE"

            val giphyJsonObject = JSONObject()
            giphyJsonObject.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY,
                giphyMediaId
            )
            giphyJsonObject.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY,
                mediaType
            )
            giphyJsonObject.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY,
                mediaUrl
            )
            giphyJsonObject.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT,
                mediaHeight
            )
            giphyJsonObject.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH,
                mediaWidth
            )

            val giftStickerMessageData = JSONObject()
            giftStickerMessageData.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY,
                giphyJsonObject
            )
            giftStickerMessageData.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY,
                caption
            )
            fileMessageParams.data = giftStickerMessageData.toString()
            sendFileMessageToSendBird(fileMessageParams, it)
        }
    }

    /**
     * Sends prepared file params, emitting PENDING from the returned local message and then SENT
     * or ERROR from the callback, after which it completes the emitter.
     */
    private fun sendFileMessageToSendBird(
        params: FileMessageCreateParams,
        order: ObservableEmitter<ChatChannelMessageEvent>
    ) {
        val pendingMessage =
            groupChannel.sendFileMessage(
                params
            ) { message, exception ->
                if (!order.isDisposed) {
                    if (exception != null) {
                        val iMessage = if (message != null) {
                            dataExtractor.getMessage(message)
                        } else {
                            null
                        }
                        order.onNext(
                            ChatChannelMessageEvent(
                                iMessage,
                                MessageEvent.ERROR,
                                dataExtractor.mapErrorFromSendbird(exception)
                            )
                        )
                    } else {
                        dataExtractor.getMessage(message)?.let {
                            order.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
                        }
                    }
                    order.onComplete()
                }
                dataExtractor.onMessageSent(groupChannel)
            }
        dataExtractor.getMessage(pendingMessage)?.let {
            order.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
        }
    }

    override val messageResultPageSize: Int get() {
        return RESULT_SIZE
    }

    /**
     * With a side size of 100 this gives (100 * 2) + 1 = 201.
     */
    override val prevNextMessagseResultSize: Int get() {
        return (PREV_NEXT_RESULT_SIZE * 2) + 1
    }

    /**
     * A successful refresh emits true and completes. Automator builds skip the server call.
     */
    protected fun refreshChannel(): Observable<Boolean> {
        return Observable.create {
            if(LinkMetadataFlags.isAutomatorBuild){
                it.onNext(true)
                it.onComplete()
                return@create
            }
            groupChannel.refresh { exception ->
                if (exception != null) {
                    it.onError(dataExtractor.mapErrorFromSendbird(exception))
                } else {
                    it.onNext(true)
                    it.onComplete()
                }
            }
        }
    }

    /**
     * Adds reactionKey to message and emits the resulting reaction event. A callback with neither
     * an event nor an exception becomes an error with no message; removeMessageReaction below
     * follows the same pattern.
     */
    override fun addMessageReaction(
        message: BaseMessage,
        reactionKey: String
    ): Observable<ReactionEvent> {
        return Observable.create {
            groupChannel.addReaction(message, reactionKey) { reactionEvent, exception ->
                if (exception != null) {
                    it.onError(dataExtractor.mapErrorFromSendbird(exception))
                } else if (reactionEvent != null) {
                    it.onNext(reactionEvent)
                } else {
                    it.onError(Throwable())
                }
            }
        }
    }

    override fun removeMessageReaction(
        message: BaseMessage,
        reactionKey: String
    ): Observable<ReactionEvent> {
        return Observable.create {
            groupChannel.deleteReaction(message, reactionKey) { reactionEvent, exception ->
                if (exception != null) {
                    it.onError(dataExtractor.mapErrorFromSendbird(exception))
                } else if (reactionEvent != null) {
                    it.onNext(reactionEvent)
                } else {
                    it.onError(Throwable())
                }
            }
        }
    }
}
