/*
 * Connects the app's chat layer to the Sendbird SDK. It initialises the SDK behind a remote flag,
 * signs the user in with stored or freshly fetched credentials, and closes the socket once the
 * last caller lets go. Logins and disconnects share lockObject, the isConnecting and
 * isDisconnecting flags, a count of connectChat subscriptions and a queue that replays whatever
 * arrived while the other operation was running. SDK channel callbacks become ChannelData,
 * message, typing and reaction events on PublishSubjects. Incoming SDK messages are sorted by SDK
 * type and custom type into the app's message models, and card and profile payloads are decrypted
 * through the device.
 */
package com.app.dream11.chat

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.AdminMessageCTA
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.ChatAutomaticContestCard
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMessage
import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import com.app.dream11.chat.models.ChatTemplateAdminMessage
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.GroupUser
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ChatServiceCredentials
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import common.AppUtils
import common.BackgroundExecutor
import o.UserDataManager as BaseFeature
import common.BuildFlags
import common.ChatListLoadedEvent
import common.ChatNotificationPolicy
import common.CrashLogger
import common.GroupCountProperty
import common.IServiceProvider
import common.JsonUtils
import core.ISendbirdStore as MockConfig
import common.ScreenNameProperty
import common.SendbirdConnectedEvent
import common.SendbirdScreenProperty
import common.SourceScreenProperty
import o.LinkMetadata as TextMessageData
import common.ToastHelper
import common.TrackingEvent as Trackable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.Pair
import kotlin.Triple
import com.apollographql.apollo.api.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * The class is also its own ISendbirdDataExtractor, since getSendBirdDataExtractor returns this.
 * Channel models built in getChatChannel and the mobitoSendbird instance therefore resolve users
 * and messages through this object and its user cache.
 */
class SendbirdChatFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: IServiceProvider,
) : BaseFeature(dataProvider, serviceProvider), IChatFeature, ISendbirdDataExtractor {

    /**
     * Set to true just before SendbirdChat.connect and cleared in its callback under lockObject.
     * While it is true, later logins attach their emitter to connectionHandlers instead of opening
     * a second connection, and disconnectChat queues its request instead of closing the socket
     * mid-connect.
     */
    private var isConnecting = false
    /**
     * Set to true by disconnectSendbird and cleared in the SDK's disconnect callback. A login that
     * arrives in between is queued as a Triple and replayed once that callback runs
     * performNextQueueOperation.
     */
    private var isDisconnecting = false
    /**
     * These keys are the identifiers under which initSendbird registers the connection handler and
     * channelEventHandler with SendbirdChat.
     */
    private val connectionIdentifier = "com.app.dream11.chat.CONNECTION_IDENTIFIER"
    private val channelIdentifier = "com.app.dream11.chat.CHANNEL_HANDLER"
    /**
     * It is registered with the SDK as the connection handler in initSendbird. getUser also pushes
     * CONNECTION_SUCCESS through it, and its subject is what
     * subscribeNetworkConnectionEventHandler returns.
     */
    private val networkConnectionHandler = RxNetworkConnectionHandler()
    /**
     * PublishSubjects do not replay, so a subscriber only sees message events emitted after it
     * subscribes. Earlier messages must be loaded through the SDK's own queries.
     */
    private val channelMessageEventObservable: PublishSubject<GroupMessageEvent> =
        PublishSubject.create()
    private val messageReactionEventObservable: PublishSubject<MessageReactionEvent> =
        PublishSubject.create()
    private val channelTypingEventObservable: PublishSubject<GroupTypingEvent> =
        PublishSubject.create()
    /**
     * This single stream carries every channel-list change: inserts, removals, updates, freezes,
     * mutes, reads and new-message bumps. They come from channelEventHandler, the collection
     * handler in getChatListQuery and the public notify and on-message methods.
     */
    private var channelDataSubject: PublishSubject<ChannelData> = PublishSubject.create()
    private val sendbirdConnectionService by lazy { serviceProvider.sendbirdConnectionService }
    private val storage by lazy { dataProvider.getDevice().database.localStorage }

    /**
     * This counts live connectChat subscriptions. Each subscription adds one,
     * disconnectChat(false) takes one away and disconnectChat(true) resets it to zero. The socket
     * is closed only when the count reaches zero, so two screens sharing the connection keep it
     * open until both release it.
     */
    @Volatile
    private var currentConnection = 0

    // Pending operations: a Triple for a queued login, a Boolean (deleteConnection) for a queued disconnect
    private val requestQueue: Queue<Any> = ConcurrentLinkedQueue<Any>()
    private val gson by lazy { Gson() }
    /**
     * Each TeamShareCardMessage receives this lambda so that it can fetch its own dynamic card
     * data later from the card model it holds.
     */
    private val teamShareQueryObservable: (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data> =
        { teamShareCard ->
            serviceProvider.apiServices.chatApiService.getDynamicTeamShareCardData(teamShareCard)
        }
    /**
     * Holds at most 40 IChatUser objects built by getUserObject, keyed by SDK user id, so profile
     * picture and metadata decryption run once per user until the entry is evicted. A cached entry
     * keeps the isCurrentUser value computed when it was first built.
     */
    private val userMetaDataCache =
        LruCache<String, IChatUser>(40)
    /**
     * These are the emitters waiting on the single connect that is in flight. The connect callback
     * walks the set, finishes every emitter and then empties it. Because it is a HashSet, adding
     * the same emitter twice keeps one entry.
     */
    private val connectionHandlers = HashSet<ObservableEmitter<IChatUser>>()
    /**
     * It is created on first use. In this class it is read only on automator and perf builds, in
     * getUser and, for automator builds, in getRawGroupChannel, and it receives MockConfig
     * together with this class as the data extractor.
     */
    private val mobitoSendbird: MobitoSendbird by lazy {
        MobitoSendbird(
            MockConfig,
            getSendBirdDataExtractor()
        )
    }
    /**
     * The map turns SDK error codes into user-facing text for mapToErrorModel. It is built lazily
     * on first use and takes two entries from getFloodProtectionErrorCode and
     * getResourceNotFoundErrorCode, so those keys always match the values the overrides at the end
     * of the class return.
     */
    private val errorMap by lazy {
        mapOf(
            Pair(
                400108,
                "Unable to connect to the chat server. Please try again in a while."
            ),
            Pair(
                400301,
                "There seems to be an error with chats. Please try again in a while."
            ),
            Pair(
                900400,
                "You cannot join this group because the maximum limit of participants has been reached."
            ),
            Pair(
                400302,
                "Unable to connect to the chat server. Please try again in a while."
            ),
            Pair(900065, "Your image was detected as spam and removed. Please upload another image."),
            Pair(900066, "Your image was detected as spam and removed. Please upload another image."),
            Pair(800240, "Something went wrong with your image upload. Please try again."),
            Pair(800220, "Connection problem!"),
            Pair(800120, "Connection problem!"),
            Pair(800180, "Connection problem!"),
            Pair(
                400750,
                "You cannot rejoin this group as the group admin has removed you."
            ),
            Pair(
                900060,
                "Sharing personal details is restricted on chat to ensure your account's safety and security"
            ),
            Pair(getFloodProtectionErrorCode(), ""),
            Pair(
                getResourceNotFoundErrorCode(),
                "There seems to be an error with chats. Please try again in a while."
            ),
            Pair(
                400202,
                "This participant has already been removed from the group"
            )
        )
    }
    /**
     * This is the one monitor for the connection state machine. It guards
     * canPerformSendbirdOperation, the currentConnection counter, the connect callback's walk over
     * connectionHandlers and the disconnectChat bookkeeping. Kotlin's synchronized is reentrant,
     * so the nested blocks below re-enter it without deadlocking.
     */
    private val lockObject = kotlin.Any()

    /**
     * Maps a contest card to its dynamic data query, using the tour id as resourceId together with
     * match id, contest meta id and wlsSlug. doOnError only prints the stack trace, so the error
     * still reaches the card's subscriber. The same lambda is handed to both plain and automatic
     * contest cards.
     */
    private val queryObservable: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data> = {
        getContestDynamicCardData(
            it.match.tour.tourId,
            it.match.matchId,
            it.match.contestCardMetaInfo.id,
            it.match.wlsSlug
        ).doOnError { error ->
            error.printStackTrace()
        }
    }

    /**
     * When the application reports no active activities, every message notifies. Otherwise
     * ChatNotificationPolicy decides for the given chat id.
     */
    private fun shouldShowNotification(chatId: String): Boolean {
        if (!DreamApplication.getInstance().hasActiveActivities()) return true
        return ChatNotificationPolicy.shouldNotify(chatId)
    }

    /**
     * Automator and perf builds hand the device id to MockConfig before the SDK is set up. All
     * builds then call initSendbird without callbacks, which does nothing unless the remote init
     * flag is on.
     */
    init {
        if (BuildFlags.isAutomatorBuild) {
            MockConfig.setDeviceId(dataProvider.getDevice().deviceId)
        } else if (BuildFlags.isPerfBuild) {
            MockConfig.setDeviceId(dataProvider.getDevice().deviceId)
        }
        initSendbird()
    }

    /**
     * Turns SDK channel callbacks into events on the subjects above. Callbacks that take a
     * BaseChannel act only when it is a GroupChannel, so other channel kinds are ignored.
     */
    private val channelEventHandler = object : GroupChannelHandler() {
        // Messages of unsupported types still arrive here as UnsupportedMessage. A null model,
        // such as a text message without a sender, produces no events at all.
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            if (channel is GroupChannel) {
                val messageModel = createMessageModel(message)
                messageModel?.let { messageModelNonNull ->
                    val channelModel = getChatChannel(channel)
                    // The channel-list bump is sent before the message event, so list screens can
                    // reorder even if no chat screen is listening.
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(channelModel),
                            ChannelEvent.ON_NEW_MESSAGE
                        )
                    )
                    channelMessageEventObservable.onNext(
                        GroupMessageEvent(
                            messageModelNonNull,
                            channelModel.channelUrl
                        )
                    )
                    // Admin messages and channels with push turned off never create a local
                    // notification. For the rest, shouldShowNotification decides per chat id.
                    if (messageModelNonNull !is IAdminMessage && channelModel.isPushEnabled) {
                        val chatNotificationModel =
                            ChatNotificationModelKt.mapToChatNotificationModel(channelModel,
                                messageModelNonNull
                            )
                        if (shouldShowNotification(chatNotificationModel.getChatId())) {
                            with(dataProvider) {
                                ChatNotificationHelper.makeChatNotification(
                                    getDevice()
                                        .context, chatNotificationModel
                                )
                            }
                        }
                    }
                }
            }
        }

        // Reactions are forwarded for any channel type, carrying the channel URL and the raw SDK
        // ReactionEvent.
        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            messageReactionEventObservable.onNext(
                MessageReactionEvent(
                    channel.url,
                    reactionEvent
                )
            )
        }

        // Each call sends the complete current list of typing users, which is empty once everyone
        // has stopped. Subscribers should replace their state rather than merge it. Users are
        // resolved through the cache.
        override fun onTypingStatusUpdated(channel: GroupChannel) {
            val users = ArrayList<IChatUser>()
            for (member in channel.typingUsers) {
                users.add(getUserObject(member))
            }
            channelTypingEventObservable.onNext(GroupTypingEvent(users, channel.url))
        }

        // If the current user left, the channel is sent as REMOVE. If someone else left, the
        // channel is sent as UPDATE so its member list refreshes.
        override fun onUserLeft(channel: GroupChannel, user: User) {
            if (isCurrentUser(user)) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        ChannelEvent.REMOVE
                    )
                )
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        // Invitations cause an UPDATE only when the channel maps to a one-to-one model.
        // Invitations to group channels produce no event.
        override fun onUserReceivedInvitation(
            channel: GroupChannel,
            user: User?,
            invitees: List<User>,
        ) {
            val channelModel = getChatChannel(channel)
            if (channelModel is IOneToOneChatChannel) {
                notifyOnGroupUpdate(channel)
            }
        }

        // Works like onUserLeft: the current user joining gives INSERT, and anyone else joining
        // gives UPDATE.
        override fun onUserJoined(channel: GroupChannel, user: User) {
            if (isCurrentUser(user)) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        ChannelEvent.INSERT
                    )
                )
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        override fun onChannelFrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        ChannelEvent.FREEZE
                    )
                )
            }
        }

        override fun onChannelUnfrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(channel)),
                        ChannelEvent.UNFREEZE
                    )
                )
            }
        }

        // The event is sent only when the muted user is the signed-in user, by comparing
        // getUserId() as a string with the restricted user's id. Mutes of other members are
        // ignored.
        override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
            if (channel is GroupChannel) {
                if (getUserId().toString() == restrictedUser.userId) {
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(getChatChannel(channel)),
                            ChannelEvent.MUTE
                        )
                    )
                }
            }
        }
    }

    /**
     * A null current SDK user never matches, because a user id string is never equal to null.
     */
    fun isCurrentUser(userId: String): Boolean {
        return userId == SendbirdChat.currentUser?.userId
    }

    /**
     * Returns false when either the SDK has no current user or the argument is null; otherwise the
     * ids are compared.
     */
    fun isCurrentUser(user: User?): Boolean {
        return if (SendbirdChat.currentUser != null && user != null) {
            isCurrentUser(user.userId)
        } else false
    }

    fun isCurrentUser(user: IChatUser?): Boolean {
        return if (SendbirdChat.currentUser != null && user != null) {
            isCurrentUser(user.getUserId())
        } else false
    }

    /**
     * Admin messages always pass. User and file messages pass when their custom type appears in
     * either the user list or the file list, no matter which of the two SDK types the message is.
     * Null never passes.
     */
    private fun isSupportedMessageType(message: BaseMessage?): Boolean {
        return (message != null && ((message is FileMessage || message is UserMessage) && (ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(
            message.customType
        )
                || ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(message.customType)) || message is AdminMessage))
    }

    /**
     * Runs only when the remote flag "can_sendbird_SDKInitialised" is true. If the flag is false,
     * neither success nor failure is invoked. On success both handlers are registered before the
     * caller's success callback, so events are not missed once the caller goes on.
     */
    private fun initSendbird(
        success: (() -> Unit)? = null,
        failure: (() -> Unit)? = null,
    ) {
        if (serviceProvider.appServices
                .getBoolean("can_sendbird_SDKInitialised")
        ) {
            sendbirdConnectionService.initSendbird(
                {
                    SendbirdChat.addConnectionHandler(
                        connectionIdentifier,
                        networkConnectionHandler
                    )
                    SendbirdChat.addChannelHandler(channelIdentifier, channelEventHandler)
                    success?.invoke()
                },
                {
                    // Sendbird initialisation failed
                    failure?.invoke()
                },
            )
        }
    }

    /**
     * If the SDK is initialised, onSuccess runs while lockObject is held. If it is not and
     * shouldInitialise is false, a crash log entry is written and onFailure runs. Otherwise
     * initialisation is attempted and the callbacks fire later from the SDK. Both callers in this
     * class pass false.
     */
    private fun canPerformSendbirdOperation(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        shouldInitialise: Boolean = true,
    ) {
        synchronized(lockObject) {
            if (SendbirdChat.isInitialized) {
                onSuccess.invoke()
            } else {
                if (!shouldInitialise) {
                    // Sendbird is not initialized
                    CrashLogger.logException(Throwable("Sendbird not initialised"))
                    onFailure.invoke()
                    return
                }
                initSendbird(onSuccess, onFailure)
            }
        }
    }

    /**
     * A channel whose model is not a group channel makes the cast throw ClassCastException, which
     * map turns into onError.
     */
    override fun getGroupChannelById(id: String): Observable<IGroupChatChannel> {
        return getGroupById(id).map { it as IGroupChatChannel }
    }

    /**
     * This is the one-to-one counterpart of getGroupChannelById, with the same cast failure
     * behaviour.
     */
    override fun getOneOnChannelById(id: String): Observable<IOneToOneChatChannel> {
        return getGroupById(id).map { it as IOneToOneChatChannel }
    }

    override fun getSendBirdDataExtractor(): ISendbirdDataExtractor = this

    override fun subscribeChannelEvents(): Observable<ChannelData> = channelDataSubject

    override fun subscribeTypingEvent(): Observable<GroupTypingEvent> =
        channelTypingEventObservable

    override fun subscribeMessageEvents(): Observable<GroupMessageEvent> =
        channelMessageEventObservable

    override fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent> =
        messageReactionEventObservable

    /**
     * Credentials come from local storage if present and from the server otherwise. If any step
     * fails with an ErrorModel whose httpCode is 400302, a fresh server token is fetched and the
     * login is tried once more. Any other error is passed on unchanged.
     */
    private fun connectOrRenewToken(): Observable<IChatUser> {
        return getChatCredentials().flatMap { chatParams ->
            loginUserOnSendbird(
                chatParams.getUserId(),
                chatParams.getAccessToken()
            )
        }.onErrorResumeNext(Function<Throwable, Observable<IChatUser>> {
            if (isSendbirdAuthenticationFailed(it))
                connectSendbirdUsingServerCredentials()
            else
                Observable.error(it)
        })
    }

    /**
     * Only ErrorModel instances qualify. mapToErrorModel sets the http code on them from the SDK
     * exception code, which is how an SDK error reaches this check.
     */
    private fun isSendbirdAuthenticationFailed(throwable: Throwable): Boolean {
        return throwable is ErrorModel &&
                throwable.getError().getHttpCode() == 400302
    }

    /**
     * Lists joined channels of the three custom types, ordered by latest message. The collection
     * handler reacts only to updates that come from the channel changelog, sending them as
     * ON_NEW_MESSAGE. Added and deleted channels are left to the collection's own consumers.
     */
    override fun getChatListQuery(limit: Int): GroupChannelCollection {
        return getGroupChannelQuery(
            listOf(
                "GROUP_CHAT",
                "DM",
                "X"
            ),
            MyMemberStateFilter.JOINED,
            limit,
            object : GroupChannelCollectionHandler {
                override fun onChannelsAdded(
                    context: GroupChannelContext,
                    channels: List<GroupChannel>,
                ) {

                }

                override fun onChannelsDeleted(
                    context: GroupChannelContext,
                    deletedChannelUrls: List<String>,
                ) {

                }

                override fun onChannelsUpdated(
                    context: GroupChannelContext,
                    channels: List<GroupChannel>,
                ) {
                    when (context.collectionEventSource) {
                        CollectionEventSource.CHANNEL_CHANGELOG -> {
                            notifyGroupsOnNewMessage(channels)
                        }

                        else -> {
                            // Do nothing.
                        }
                    }
                }
            },
        )
    }

    /**
     * Lists at most 100 DM channels where the user is invited but has not joined, that is, pending
     * chat requests. No handler is attached.
     */
    override fun getChatRequestListQuery(): GroupChannelCollection {
        return getGroupChannelQuery(
            listOf("DM"),
            MyMemberStateFilter.INVITED,
            100,
            null,
        )
    }


    /**
     * Tracking runs on BackgroundExecutor so that SDK callback threads are not held up by
     * analytics.
     */
    private fun sendSendbirdConnectedEvent() {
        BackgroundExecutor.execute {
            trackEvent(
                SendbirdConnectedEvent(
                    SendbirdScreenProperty(platformServices.screenName)
                )
            )
        }
    }

    /**
     * The flag records whether the full disconnect path was requested, which is the
     * deleteConnection value passed down from disconnectChat.
     */
    private fun sendSendbirdDisconnectedEvent(isWendbirdSocketDisconnected: Boolean) {
        BackgroundExecutor.execute {
            trackEvent(
                NewEvents.SendBirdDisConnected(
                    isWendbirdSocketDisconnected,
                    platformServices.screenName,
                )
            )
        }
    }

    /**
     * Empty channels are included so that newly created groups with no messages still appear. A
     * null member-state filter leaves the SDK default in place. includeChangesOnInitialLoad asks
     * the collection to also report changes during its first load.
     */
    private fun getGroupChannelQuery(
        customTypes: List<String>,
        myMemberStateFilter: MyMemberStateFilter?,
        limit: Int,
        groupChannelCollectionHandler: GroupChannelCollectionHandler?,
    ): GroupChannelCollection {
        val groupListQuery =
            GroupChannel.createMyGroupChannelListQuery(
                GroupChannelListQueryParams().apply {
                    customTypesFilter = customTypes
                    includeEmpty = true
                    this.limit = limit
                    order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
                    myMemberStateFilter?.let { this.myMemberStateFilter = it }
                },
            )
        val createParams = GroupChannelCollectionCreateParams(groupListQuery)
            .apply {
                includeChangesOnInitialLoad = true
                groupChannelCollectionHandler?.let { this.groupChannelCollectionHandler = it }
            }
        return SendbirdChat.createGroupChannelCollection(createParams)
    }

    /**
     * Automator and perf builds return the user from mobitoSendbird and never touch the SDK. Other
     * builds reuse the session when the stored chat id matches the SDK user and the socket is
     * open, and log in otherwise. Each user emitted also pushes CONNECTION_SUCCESS. The catch
     * covers only exceptions thrown while the Observable is being built.
     */
    private fun getUser(): Observable<IChatUser> {
        return try {
            if (BuildFlags.isAutomatorBuild) {
                Observable.just(mobitoSendbird.getUser())
            } else {
                if (BuildFlags.isPerfBuild) {
                    Observable.just(mobitoSendbird.getUser())
                } else {
                    val user = when {
                        isUserAlreadyLoggedIn() && isConnected() -> {
                            Observable.just<IChatUser>(
                                SendbirdChat.currentUser?.let { getUserObject(it) }
                            )
                        }

                        else -> {
                            loginUser()
                        }
                    }
                    user.doOnNext(Consumer<IChatUser> {
                        networkConnectionHandler.emitEvent(
                            ConnectionEvent.CONNECTION_SUCCESS
                        )
                    })
                }
            }

        } catch (exception: Exception) {
            Observable.error(Exception("Chat initialisation error"))
        }
    }

    /**
     * Compares the stored chat user id with the SDK's current user. When the SDK has no user, the
     * left side is null and the result is false.
     */
    private fun isUserAlreadyLoggedIn() =
        SendbirdChat.currentUser?.userId == getChatUserId()

    /**
     * Wraps the emitter-based overload so that the connect starts only when the Observable is
     * subscribed.
     */
    private fun loginUserOnSendbird(
        userId: String,
        accessToken: String,
    ): Observable<IChatUser> {
        return Observable.create<IChatUser> { emitter ->
            loginUserOnSendbird(userId, accessToken, emitter)
        }
    }

    /**
     * Merges overlapping logins into one SDK connect. A second login during a connect waits on the
     * same result. A login during a disconnect is queued and replayed after it. If the SDK is not
     * initialised, the emitter completes without an item.
     */
    private fun loginUserOnSendbird(
        userId: String,
        accessToken: String,
        emitter: ObservableEmitter<IChatUser>,
    ) {
        canPerformSendbirdOperation({
            if (isConnecting) {
                synchronized(lockObject) {
                    // The flag is checked again under the lock because the connect callback clears
                    // it under the same lock. Without the second check, an emitter could be added
                    // after the handlers were already drained.
                    if (isConnecting) {
                        connectionHandlers.add(emitter)
                    }
                }

            } else {
                if (isDisconnecting) {
                    // Queued as (userId, accessToken, emitter). performNextQueueOperation unpacks
                    // the Triple in this order once the disconnect callback runs.
                    requestQueue.add(Triple(userId, accessToken, emitter))
                    return@canPerformSendbirdOperation
                }
                isConnecting = true
                connectionHandlers.add(emitter)
                SendbirdChat.connect(
                    userId,
                    accessToken,
                ) { user, e ->
                    synchronized(lockObject) {
                        // Each waiting emitter gets either the mapped error or the user followed
                        // by completion. The connected event is tracked once per emitter, so two
                        // merged logins record it twice.
                        connectionHandlers.forEach {
                            when {
                                e != null -> {
                                    it.onError(mapToErrorModel(e))
                                }

                                else -> {
                                    user?.let { sendbirdUser ->
                                        getUserObject(sendbirdUser)?.let { chatUser ->
                                            it.onNext(chatUser)
                                        }
                                    }
                                    sendSendbirdConnectedEvent()
                                }
                            }
                            it.onComplete()
                        }
                        // The set is cleared and the flag reset before the queue is drained. That
                        // way a queued login starts a fresh connect instead of joining the
                        // finished one.
                        connectionHandlers.clear()
                        isConnecting = false
                        performNextQueueOperation()
                    }
                }
            }
        }, {
            emitter.onComplete()
        }, false)
    }

    /**
     * Takes one queued entry; an empty queue does nothing. A Triple replays a login. A Boolean
     * replays a disconnect only if it is a forced one or the count is still zero, so if
     * connectChat was subscribed again meanwhile (count 1), a queued false is dropped and the next
     * entry is taken.
     */
    fun performNextQueueOperation() {
        val queueValue = requestQueue.poll()
        queueValue?.let { queueValueNonNull ->
            if (queueValueNonNull is Triple<*, *, *>) {
                val userId = queueValueNonNull.first as String
                val accessToken = queueValueNonNull.second as String
                @Suppress("UNCHECKED_CAST")
                val emitter = queueValueNonNull.third as ObservableEmitter<IChatUser>
                loginUserOnSendbird(
                    userId,
                    accessToken,
                    emitter
                )

            } else if (queueValueNonNull is Boolean) {
                if (queueValueNonNull || currentConnection == 0) {
                    disconnectSendbird(queueValueNonNull)
                } else {
                    performNextQueueOperation()
                }
            }
        }
    }

    /**
     * After the session is up, the push token is registered if it is not already, and the same
     * user is passed on.
     */
    private fun loginUser(): Observable<IChatUser> {
        return connectOrRenewToken().flatMap { user ->
            sendFirebaseTokenIfRequired(user)
        }
    }

    override fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent> {
        return networkConnectionHandler.getSubject()
    }

    override fun isConnected(): Boolean {
        return ConnectionState.OPEN == SendbirdChat.connectionState
    }

    /**
     * Each successful response stores the new id and token before mapping them, so a later
     * getChatCredentials finds them locally. A response without data fails on the !! dereference,
     * and the Observable reports that as an error.
     */
    private fun getChatCredentialsFromServer(): Observable<ChatServiceCredentials> {
        val credentials = with(serviceProvider) {
            apiServices.chatApiService.getChatAuthParams()
        }
        return credentials.doOnNext(Consumer<Response<ChatAuthParamsQuery.Data>> {
            saveChatAuthParams(
                it.data!!.me.sendBirdToken.userId,
                it.data!!.me.sendBirdToken.token
            )
        }).map {
            ChatServiceCredentials(
                it.data!!.me.sendBirdToken.userId,
                it.data!!.me.sendBirdToken.token
            )
        }
    }

    /**
     * Stored credentials are preferred, so the server is asked only when storage has none or they
     * belong to another app user.
     */
    private fun getChatCredentials(): Observable<ChatServiceCredentials> {
        return getChatCredentialsFromLocalStorage()?.let {
            Observable.just(it)
        } ?: run {
            getChatCredentialsFromServer()
        }
    }

    private fun connectSendbirdUsingServerCredentials(): Observable<IChatUser> {
        return getChatCredentialsFromServer().flatMap {
            loginUserOnSendbird(it.getUserId(), it.getAccessToken())
        }
    }

    /**
     * The stored chat id must equal the app's current storage user id as a string. If another user
     * has signed in, the old credentials are wiped and null is returned, which forces a server
     * fetch. Missing id or token also gives null.
     */
    private fun getChatCredentialsFromLocalStorage(): ChatServiceCredentials? {
        val sendBirdUserId = getChatUserId()
        val sendBirdToken = getChatUserToken()
        if (sendBirdUserId != storage.userId.toString()) {
            clearChatCredentials()
            return null
        }
        return if (AppUtils.isNullOrEmpty(sendBirdUserId) || AppUtils.isNullOrEmpty(
                sendBirdToken
            )
        ) {
            null
        } else {
            ChatServiceCredentials(sendBirdUserId, sendBirdToken)
        }
    }

    private fun saveChatAuthParams(userId: String, token: String) {
        setChatUserId(userId)
        setChatUserToken(token)
    }

    /**
     * The chat id and token are kept under "sb_user_id" and "sb_user_token" in the device's local
     * storage.
     */
    private fun getChatUserId(): String {
        return dataProvider.getDevice().database.localStorage
            .getString("sb_user_id", "")
    }

    private fun getChatUserToken(): String {
        return dataProvider.getDevice().database.localStorage
            .getString("sb_user_token", "")
    }

    private fun setChatUserId(value: String) {
        dataProvider.getDevice().database.localStorage
            .putString("sb_user_id", value)
    }

    private fun setChatUserToken(value: String) {
        dataProvider.getDevice().database.localStorage
            .putString("sb_user_token", value)
    }

    /**
     * Automator builds return canned channel info, choosing the DM variant when the URL contains
     * "sendbird_group_channel". Otherwise the channel is fetched from the SDK. An item is sent
     * only if the emitter is still live and the channel is non-null.
     */
    private fun getRawGroupChannel(channelUrl: String): Observable<GroupChannel> {
        return Observable.create<GroupChannel> { emitter ->
            if (BuildFlags.isAutomatorBuild) {
                val channelInfo =
                    if (channelUrl.contains("sendbird_group_channel")) {
                        mobitoSendbird.getChannelInfo("dm_channel_info")
                    } else {
                        mobitoSendbird.getChannelInfo("group_channel_info")
                    }
                emitter.onNext(channelInfo as GroupChannel)
            } else {
                GroupChannel.getChannel(channelUrl) { channel, e ->
                    when {
                        e != null -> {
                            emitter.onError(mapToErrorModel(e))
                        }

                        else -> {
                            if (!emitter.isDisposed && channel != null) {
                                emitter.onNext(channel)
                            }
                        }
                    }
                    emitter.onComplete()
                }
            }
        }
    }

    override fun getGroupById(groupId: String): Observable<IChatChannel> {
        return getRawGroupChannel(groupId).map { getChatChannel(it) }
    }

    /**
     * The count goes up when the Observable is subscribed, not when the connection succeeds. Every
     * subscription therefore needs a matching disconnectChat(false), even if the login failed, or
     * the socket stays open.
     */
    override fun connectChat(): Observable<IChatUser> {
        return getUser().doOnSubscribe {
            synchronized(lockObject) {
                currentConnection++
            }
        }
    }

    /**
     * A forced disconnect resets the count to zero, and a normal one lowers it by one without
     * going below zero. Example: two connectChat subscriptions give 2, the first release gives 1
     * and leaves the socket open, the second gives 0 and closes it. If the SDK is not initialised,
     * nothing happens beyond the crash log.
     */
    override fun disconnectChat(deleteConnection: Boolean) {
        synchronized(lockObject) {
            canPerformSendbirdOperation({
                if (deleteConnection) {
                    currentConnection = 0
                } else if (currentConnection > 0) {
                    currentConnection--
                }
                if (currentConnection == 0) {
                    // A disconnect requested mid-connect is queued with its deleteConnection flag
                    // and runs after the connect callback finishes.
                    if (isConnecting) {
                        requestQueue.add(deleteConnection)
                    } else {
                        disconnectSendbird(deleteConnection)
                    }
                }
            }, {

            }, false)
        }
    }

    /**
     * Registration runs only when the stored flag says no token is registered. The user is passed
     * on whatever the registration result is.
     */
    private fun sendFirebaseTokenIfRequired(
        user: IChatUser,
    ): Observable<IChatUser> {
        return if (!isNotificationTokenRegistered()) {
            sendFirebaseToken().map {
                user
            }
        } else {
            Observable.just(user)
        }
    }

    override fun isNotificationTokenRegistered(): Boolean {
        return dataProvider.getDevice().database.localStorage.isNotificationTokenRegistered()
    }

    override fun getFeature(): BaseFeature {
        return this
    }

    /**
     * The stored flag takes the registration result, so a false result leads to another attempt at
     * the next login. A token that can't be had counts as a false result, as a failed registration
     * does, and the login goes on.
     */
    private fun sendFirebaseToken(): Observable<Boolean> {
        return FirebaseTokenHelper.getToken().flatMap {
            registerForPush(it)
        }.onErrorReturnItem(false).doOnNext(Consumer<Boolean> {
            with(dataProvider.getDevice().database.localStorage) {
                setNotificationTokenRegistered(it)
            }
        })
    }

    /**
     * The Observable never errors: an SDK error, an ERROR status and any other status all emit
     * false, and only SUCCESS emits true. It always completes after one item.
     */
    override fun registerForPush(token: String): Observable<Boolean> =
        Observable.create<Boolean> { emitter ->
            SendbirdChat.registerPushToken(
                token,
                false,
            ) { status, e ->
                when {
                    e != null -> {
                        emitter.onNext(false)
                    }

                    status == PushTokenRegistrationStatus.SUCCESS -> {
                        emitter.onNext(true)
                    }

                    status == PushTokenRegistrationStatus.ERROR -> {
                        emitter.onNext(false)
                    }

                    else -> {
                        emitter.onNext(false)
                    }
                }
                emitter.onComplete()
            }
        }

    /**
     * Without stored credentials, the result is true at once. Otherwise the user is logged in to
     * get a session, the push token is fetched, and all tokens are unregistered. take(1) keeps the
     * first result, and defaultIfEmpty(false) covers a chain that ends without one. Both results
     * and errors force a disconnect.
     */
    private fun unregisterForPush(): Observable<Boolean> {
        return if (getChatCredentialsFromLocalStorage() == null) {
            Observable.just(true)
        } else {
            val firebaseToken = FirebaseTokenHelper.getToken()
            val getNotificationToken = loginUser()
                .flatMap(Function<IChatUser, Observable<String>> { firebaseToken })
                .flatMap(Function<String, Observable<Boolean>> {
                    unregisterPushObservable(it)
                }).take(1L).defaultIfEmpty(false)
                .doOnNext(Consumer<Boolean> {
                    disconnectChat(true)
                })
            getNotificationToken.doOnError {
                disconnectChat(true)
            }
        }
    }

    /**
     * Wipes both stored values, so getChatCredentialsFromLocalStorage returns null and the next
     * login fetches a server token.
     */
    private fun clearChatCredentials() {
        setChatUserId("")
        setChatUserToken("")
    }

    /**
     * The SDK callback forces a disconnect and wipes credentials before reporting the result. The
     * result is false on an SDK error and true otherwise. Every emit is guarded against a disposed
     * emitter.
     */
    private fun unregisterPushObservable(token: String): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            SendbirdChat.unregisterPushTokenAll { e ->
                disconnectChat(true)
                clearChatCredentials()
                when {
                    e != null -> {
                        if (!emitter.isDisposed) {
                            emitter.onNext(false)
                        }
                    }

                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onNext(true)
                        }
                    }
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * If the "enable_sendbird_local_caching" flag is on and this is not a forced disconnect, only
     * the websocket closes and the SDK session stays. Otherwise the SDK fully disconnects. Either
     * callback clears isDisconnecting and drains the queue, so a login queued meanwhile runs next.
     */
    fun disconnectSendbird(isWendbirdSocketDisconnected: Boolean = false) {
        val isReconnectNeeded =
            serviceProvider.appServices
                .getBoolean("enable_sendbird_local_caching")

        // Set before the SDK call so that loginUserOnSendbird queues any login arriving before the
        // callback.
        isDisconnecting = true

        if (isReconnectNeeded && !isWendbirdSocketDisconnected) {
            SendbirdChat.disconnectWebSocket {
                sendSendbirdDisconnectedEvent(isWendbirdSocketDisconnected)
                isDisconnecting = false
                performNextQueueOperation()
            }
        } else {
            SendbirdChat.disconnect {
                sendSendbirdDisconnectedEvent(isWendbirdSocketDisconnected)
                isDisconnecting = false
                performNextQueueOperation()
            }
        }
        if (AppUtils.isDebugBuild()) {
            // The debug toast is posted to the main looper because the caller may be on an SDK or
            // background thread.
            Handler(Looper.getMainLooper()).post {
                ToastHelper.showToast(
                    dataProvider.getDevice().context, "Senbird disconnected",
                    0
                )
            }
        }
    }

    /**
     * Channels that are not GroupChannel instances are ignored; the rest are sent as a single-item
     * UPDATE.
     */
    fun notifyOnGroupUpdate(group: BaseChannel) {
        if (group is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(
                        getChatChannel(
                            group
                        )
                    ),
                    ChannelEvent.UPDATE
                )
            )
        }
    }

    /**
     * Non-group channels are filtered out first. The event is still sent when none remain, with an
     * empty list.
     */
    fun notifyGroupsOnNewMessage(groups: List<BaseChannel>) {
        groups.filterIsInstance<GroupChannel>().map { getChatChannel(it) }.apply {
            channelDataSubject.onNext(
                ChannelData(
                    this,
                    ChannelEvent.ON_NEW_MESSAGE
                )
            )
        }
    }

    override fun getMessage(message: BaseMessage?): IMessage? = createMessageModel(message)

    /**
     * Non-null messages that fail the support check become UnsupportedMessage. A null message
     * falls through to the else branch and returns null. The rest are chosen by SDK type and then
     * by custom type. For example, a UserMessage with "CONTEST_CARD_MESSAGE" becomes a contest
     * card and a FileMessage with "GIF_STICKER_MESSAGE" becomes a GIF sticker.
     */
    private fun createMessageModel(message: BaseMessage?): IMessage? {
        if (!isSupportedMessageType(message) && message != null) {
            return UnsupportedMessage(message)
        }

        return when (message) {
            is UserMessage -> {
                when (message.customType) {
                    "CONTEST_CARD_MESSAGE" -> {
                        createContestCardMessage(message)
                    }

                    "TEAM_SHARE_CARD_MESSAGE" -> {
                        createTeamShareCardMessage(message)
                    }

                    else -> {
                        createTextMessageModel(message)
                    }
                }
            }

            is FileMessage -> {
                when (message.customType) {
                    "GIF_STICKER_MESSAGE" -> {
                        createGifMediaMessage(message)
                    }

                    else -> {
                        createFileMessageModel(message)
                    }
                }
            }

            is AdminMessage -> {
                when (message.customType) {
                    "DREAM11_ADMIN_MESSAGE" -> {
                        createAdminTemplateMessageModel(message)
                    }

                    else -> {
                        createAdminMessageModel(message)
                    }
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * A REPLY_MESSAGE reads its quoted parent from the JSON data. Other messages with non-blank
     * data are parsed by Gson into TextMessageData. Parse failures only print the stack trace and
     * leave the field null. A message without a sender returns null and is dropped.
     */
    private fun createTextMessageModel(message: UserMessage): TextMessage? {
        val sender = message.sender?.let { getUserObject(it) }
        var reversedMessage: TextMessageData? = null
        var messageReplyModel: ReplyMessage? = null
        if (message.customType == "REPLY_MESSAGE") {
            try {
                messageReplyModel = extractReplyMessage(JSONObject(message.data))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            if (message.data.trim().isNotBlank()) {
                try {
                    reversedMessage =
                        gson.fromJson(message.data, TextMessageData::class.java)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        return sender?.let {
            TextMessage(
                message,
                it,
                reversedMessage,
                messageReplyModel
            )
        }
    }

    /**
     * The fields start empty or zero and are filled one by one. A missing key stops parsing but
     * keeps what was already read. For example, a missing width key leaves width at 0 while the
     * height already parsed stays set.
     */
    private fun createGifMediaMessage(message: FileMessage): GifStickerMediaMessage? {
        val sender = message.sender?.let { getUserObject(it) }
        var replyMessage: ReplyMessage? = null
        var mediaId = ""
        var mediaUrl = ""
        var height = 0
        var width = 0
        var type = ""
        var caption: String? = null
        try {
            val messageJsonObject = JSONObject(message.data)
            caption =
                ChatFeatureContants.extractFileMessageCaption(messageJsonObject)
            replyMessage = extractReplyMessage(messageJsonObject)
            val gifStickerJsonObject =
                messageJsonObject.getJSONObject(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY)
            mediaId =
                gifStickerJsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY)
            type =
                gifStickerJsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
            mediaUrl =
                gifStickerJsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY)
            height =
                gifStickerJsonObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT)
            width = gifStickerJsonObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return sender?.let {
            GifStickerMediaMessage(
                message,
                caption,
                it,
                replyMessage,
                mediaId,
                type,
                mediaUrl,
                height,
                width
            )
        }
    }

    /**
     * Only FILE_IMAGE_REPLY_MESSAGE carries JSON with a reply and a caption, and a parse failure
     * gives a null caption. For every other custom type, the raw data string is used as the
     * caption.
     */
    private fun createFileMessageModel(message: FileMessage): com.app.dream11.chat.models.FileMessage? {
        val sender = message.sender?.let { getUserObject(it) }
        var messageReplyModel: ReplyMessage? = null
        val caption = if (message.customType == "FILE_IMAGE_REPLY_MESSAGE") {
            try {
                val reversedMessage = message.data
                val jsonObject = JSONObject(reversedMessage)
                messageReplyModel = extractReplyMessage(jsonObject)
                ChatFeatureContants.extractFileMessageCaption(jsonObject)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        } else {
            message.data
        }
        return sender?.let {
            com.app.dream11.chat.models.FileMessage(
                message,
                caption,
                it,
                messageReplyModel
            )
        }
    }

    /**
     * The card payload is stored encrypted in the message data. It is decrypted through the
     * device, then the contest card JSON string is read and mapped with Gson. If decryption
     * returns null, the message is still built, with a null card.
     */
    private fun createContestCardMessage(message: UserMessage): ChatContestCardMessage? {
        var contestCard: ChatContestCard? = null
        val sender = message.sender?.let { getUserObject(it) }
        val parsedData = dataProvider.getDevice().decrypt(message.data)
        if (parsedData != null) {
            try {
                val cardString =
                    JSONObject(parsedData).getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                contestCard = gson.fromJson(cardString, ChatContestCard::class.java)
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
        return sender?.let {
            ChatContestCardMessage(
                message, it, null, contestCard,
                queryObservable
            )
        }
    }

    /**
     * After parsing, the match's site tag is set to the site with its first character upper-cased,
     * so "cricket" becomes "Cricket". Each card also receives the "team_share_enabled" remote
     * flag.
     */
    private fun createTeamShareCardMessage(message: UserMessage): TeamShareCardMessage? {
        var teamShareCard: TeamShareCardModel? = null
        val sender = message.sender?.let { getUserObject(it) }
        val parsedData =
            dataProvider.getDevice().decrypt(message.data)
        if (parsedData != null) {
            try {
                val cardString =
                    JSONObject(parsedData).getString(GroupChatMessageConstants.GroupChatMessageContractConstant.TEAM_SHARE_CARD_KEY)
                teamShareCard = gson.fromJson(cardString, TeamShareCardModel::class.java)
                teamShareCard.getMatch().setSiteTag(
                    teamShareCard.match.site.replaceFirstChar(
                        Char::uppercaseChar
                    )
                )
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
        return sender?.let {
            TeamShareCardMessage(
                message, it, null, teamShareCard,
                isTeamShareInChatEnabled(), teamShareQueryObservable
            )
        }
    }

    private fun isTeamShareInChatEnabled(): Boolean {
        return with(serviceProvider.appServices) {
            getBoolean("team_share_enabled")
        }
    }

    /**
     * The argument order differs from the API call, which takes wlsSlug first and the contest id
     * last.
     */
    fun getContestDynamicCardData(
        resourceId: Int,
        matchId: Int,
        contestId: String,
        wlsSlug: String,
    ): Observable<DynamicContestChatCardQuery.Data> {
        return serviceProvider.apiServices.chatApiService.getDynamicContestCardData(
            wlsSlug, resourceId, matchId,
            contestId
        )
    }

    fun getQueryObservable(): (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data> =
        queryObservable

    /**
     * The parent message is first decrypted. If decryption returns null, the raw string is
     * deserialised as it is, so both encrypted and plain parents are read. The reply is marked
     * supported when its custom type is in either support list. Any exception gives null.
     */
    private fun extractReplyMessage(jsonObject: JSONObject): ReplyMessage? {
        return try {
            val extractedMessage =
                jsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY)
            val message = dataProvider.getDevice().decrypt(extractedMessage)
            if (message != null) {
                ChatFeatureContants.deserializeReplyMessageObject(message)
            } else {
                ChatFeatureContants.deserializeReplyMessageObject(extractedMessage)
            }?.apply {
                setSupportedReplyMessage(
                    ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(
                        customType
                    )
                            || ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(
                        customType
                    )
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads data.automatedMessage.content, where every key is optional. A type beginning with "rc"
     * together with a data section takes the automatic contest card path and returns from inside
     * the let. Any parsing exception falls back to a plain template built from whatever fields
     * were already read.
     */
    private fun createAdminTemplateMessageModel(message: AdminMessage): IAdminTemplateMessage {
        var title: String? = null
        var subtitle: String? = null
        var ctaButton: AdminMessageCTA? = null
        var icon: String? = null
        var shouldSendPush: Boolean = false
        var templateType: String? = null
        try {
            message.data?.let { data ->
                val titleParamKey = "text"
                val content = JSONObject(data).getJSONObject("automatedMessage").getJSONObject(
                    "content"
                )
                if (content.has("type")) {
                    templateType = content.getString("type")
                }
                if (content.has("title")) {
                    title = JsonUtils.getStringOrNull(content.getJSONObject("title"), titleParamKey)
                }
                if (content.has("subTitle")) {
                    subtitle = JsonUtils.getStringOrNull(content.getJSONObject("subTitle"), titleParamKey)
                }
                if (content.has("sendPush")) {
                    shouldSendPush = content.getBoolean("sendPush")
                }
                if (content.has("icon")) {
                    icon = JsonUtils.getStringOrNull(content.getJSONObject("icon"), "iconUrl")
                }
                if (content.has("cta")) {
                    val ctaObject = content.getJSONObject("cta")
                    val android = ctaObject.getJSONObject("android")
                    // Both bounds default to -1 when missing, and AppUtils.isVersionInRange
                    // decides how such a bound is treated against the app's version code.
                    val minVersion = android.optInt("minVersion", -1)
                    val maxVersion = android.optInt("maxVersion", -1)
                    val ctaTitle = ctaObject.getString("text")
                    val ctaPath = ctaObject.getString("path")
                    val shouldShowAppUpdate =
                        ctaObject.optBoolean("shouldShowAppUpdateIfCTANotSupported", false)
                    // The CTA is kept only for app versions within range. Outside it, the update
                    // CTA replaces it when the payload asks for one, and otherwise the message
                    // shows no button.
                    ctaButton = if (
                        AppUtils.isVersionInRange(
                            dataProvider.getDevice()
                                .appVersionCode, minVersion, maxVersion
                        )
                    ) {
                        AdminMessageCTA(ctaTitle, ctaPath)
                    } else {
                        if (shouldShowAppUpdate) {
                            AdminMessageCTA("Update App", "https://www.playhub.example/update-app")
                        } else {
                            null
                        }
                    }
                }
                if (content.has("data")) {
                    val dataObject = content.getJSONObject("data")
                    if (hasAutomaticContestCardInfo(templateType)) {
                        val adminTemplate = AdminMessageTemplate(
                            title, subtitle, ctaButton,
                            icon, templateType
                        )
                        val parsedData =
                            dataProvider.getDevice().decrypt(dataObject.getString("text"))

                        // When the card text cannot be decrypted, the plain template is returned
                        // with its last argument set to true. The exception fallback below passes
                        // false.
                        return if (parsedData != null) {
                            val cardString =
                                JSONObject(parsedData).getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                            val cardObject =
                                gson.fromJson(cardString, ChatContestCard::class.java)
                            return ChatAutomaticContestCard(
                                message,
                                adminTemplate,
                                shouldSendPush,
                                cardObject,
                                queryObservable
                            )
                        } else {
                            val adminTemplate = AdminMessageTemplate(
                                title, subtitle, ctaButton,
                                icon, templateType
                            )
                            ChatTemplateAdminMessage(
                                message,
                                adminTemplate,
                                shouldSendPush,
                                true
                            )
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val adminTemplate = AdminMessageTemplate(title, subtitle, ctaButton, icon, templateType)
        return ChatTemplateAdminMessage(message, adminTemplate, shouldSendPush, false)
    }

    /**
     * Any template type starting with "rc" counts, and null never does.
     */
    private fun hasAutomaticContestCardInfo(templateType: String?): Boolean {
        return templateType != null &&
                templateType.startsWith("rc")
    }

    private fun createAdminMessageModel(message: AdminMessage): ChatAdminMessage {
        return ChatAdminMessage(message)
    }

    /**
     * A cache hit skips decryption entirely. On a miss, the profile picture and metadata are
     * decrypted, the first name is read from the metadata's "fn" key, and the result is cached
     * under the SDK user id.
     */
    private fun getUserObject(user: User): IChatUser {
        val userObject = userMetaDataCache.get(user.userId)
        return if (userObject != null) {
            userObject
        } else {
            val decryptedProfilePic = getDecryptedProfilePic(user)
            val isCurrentUser = isCurrentUser(user)
            var firstName: String? = null
            getDecryptedMetaData(user)?.let { metaData ->
                firstName = getFirstNameFromMetaData(metaData)
            }
            val chatUser = ChatUser(user, firstName, decryptedProfilePic, isCurrentUser)
            userMetaDataCache.put(user.userId, chatUser)
            chatUser
        }
    }

    override fun trackChatEvents(event: NewEvents) {
        trackEvent(event)
    }

    override fun trackChatEvents(trackable: Trackable) {
        trackEvent(trackable)
    }

    override fun trackChatListLoadedEvent(screen: String, numberOfGroups: Int) {
        BackgroundExecutor.execute {
            trackEvent(
                ChatListLoadedEvent(
                    GroupCountProperty(numberOfGroups),
                    ScreenNameProperty(screen),
                    SourceScreenProperty(screen)
                )
            )
        }
    }

    /**
     * The invite link is built from a fixed base with the group id as a query parameter.
     * getGroupUrl returns this same string.
     */
    override fun getGroupInviteLink(groupId: String): String {
        return "https://www.playhub.example/groups?groupId=$groupId"
    }

    override fun getGroupUrl(groupId: String): String {
        return getGroupInviteLink(groupId)
    }

    /**
     * unregisterForPush() is called when this method is called, so its credential check runs
     * before subscription. When subscribed, the forced disconnect then runs first, and the login
     * inside the unregister chain is queued until that disconnect finishes. Credentials are wiped
     * on result, on error and on termination.
     */
    override fun logoutFromChat(): Observable<Boolean> {
        return unregisterForPush().doOnSubscribe { disconnectChat(true) }.doOnNext(Consumer<Boolean> {
            clearChatCredentials()
        }).doOnError {
            clearChatCredentials()
        }.doFinally { clearChatCredentials() }
    }

    override fun requestStoragePermission(): Observable<PermissionEnum> {
        return platformServices.askForStorageWritePermission()
    }

    /**
     * The channel URL is the device hash of the name, the current time and a random number. If the
     * hash is null, the error surfaces before anything reaches the SDK. The channel is public,
     * super, non-distinct and persistent, with the current user as operator.
     */
    override fun requestGroupCreate(
        groupName: String,
        groupSubtitle: String?,
        iconFilePath: String?,
        customType: String,
    ): Observable<IChatChannel> {
        val channelUrl =
            dataProvider.getDevice().getHash("$groupName+${System.currentTimeMillis()}+${Math.random()}")
                ?: return Observable.error(getDefaultErrorModel())
        val createParams = GroupChannelCreateParams().apply {
            isPublic = true
            isEphemeral = false
            isDistinct = false
            this.isSuper = true
            operatorUserIds = listOf(getUserId().toString())
            name = groupName
            this.channelUrl = channelUrl
            data = getDataInJson(groupSubtitle)
            this.customType = customType
            if (!AppUtils.isNullOrEmpty(iconFilePath)) {
                coverImage = getFileFromImagePath(iconFilePath)
            }
        }
        return createChannel(createParams).map { getChatChannel(it) }
    }

    /**
     * A null name or subtitle leaves that field unchanged. A URL icon path sets coverUrl, a file
     * path uploads the file, and a missing path takes the last branch. The channel is fetched
     * first because the SDK updates through a channel instance.
     */
    override fun requestGroupUpdate(
        groupChannelUrl: String,
        groupName: String?,
        groupSubtitle: String?,
        iconFilePath: String?,
    ): Observable<Boolean> {
        val params = GroupChannelUpdateParams().apply {
            groupName?.let { name = it }
            groupSubtitle?.let { data = getDataInJson(it) }
            if (!AppUtils.isNullOrEmpty(iconFilePath)) {
                if (AppUtils.isUrl(iconFilePath)) {
                    coverUrl = iconFilePath
                } else {
                    coverImage = getFileFromImagePath(iconFilePath)
                }
            } else {
                coverUrl = ""
            }
        }
        return getRawGroupChannel(groupChannelUrl).flatMap {
            updateChannel(it, params)
        }
    }

    /**
     * If the SDK reports both an error and a channel, only the error reaches the subscriber,
     * because onError ends the stream.
     */
    private fun createChannel(params: GroupChannelCreateParams): Observable<GroupChannel> {
        return Observable.create<GroupChannel> { emitter ->
            GroupChannel.createChannel(params) { channel, e ->
                e?.let {
                    emitter.onError(mapToErrorModel(it))
                }
                channel?.let {
                    emitter.onNext(it)
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * An UPDATE is sent for the channel after the result whether or not the update succeeded, so
     * list screens refetch its state either way.
     */
    private fun updateChannel(
        channel: GroupChannel,
        params: GroupChannelUpdateParams,
    ): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            channel.updateChannel(params) { _, e ->
                if (e != null) {
                    emitter.onError(mapToErrorModel(e))
                    emitter.onComplete()
                } else {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                notifyOnGroupUpdate(channel)
            }
        }
    }

    private fun getFileFromImagePath(iconFilePath: String?): File? {
        return iconFilePath?.let {
            File(it)
        }
    }

    /**
     * A subtitle is wrapped as {"desc": subtitle}, so "Weekend league" is stored as
     * {"desc":"Weekend league"}. A null subtitle gives null data.
     */
    private fun getDataInJson(groupSubtitle: String?): String? {
        return if (groupSubtitle != null) {
            JSONObject().apply { put("desc", groupSubtitle) }.toString()
        } else {
            null
        }
    }

    override fun getUserInfo(chatUser: User): IChatUser {
        return getUserObject(chatUser)
    }

    override fun copyGroupInfo(groupInfo: String) {
        with(serviceProvider.platformHelper) {
            copyToClipboard(
                groupInfo
            )
        }
    }

    /**
     * Emits whether the app with the checked package name is installed. Sharing is attempted only
     * when it is, and the flag is passed on unchanged, so false tells the caller nothing was
     * shared.
     */
    override fun shareGroupOnWhatsApp(groupInfo: String): Observable<Boolean> {
        return Observable.just(
            with(serviceProvider.platformHelper) {
                isAppInstalled(
                    "com.whatsapp"
                )
            }
        ).flatMap {
            if (it) {
                with(serviceProvider.platformHelper) {
                    shareOnWhatsApp(groupInfo)
                }
            }
            Observable.just(it)
        }
    }

    override fun shareGroupInfo(groupInfo: String) {
        with(serviceProvider.platformHelper) {
            share(
                "Playhub Group",
                groupInfo
            )
        }
    }

    /**
     * Sending a message bumps the channel in the list, just as a received one does in
     * channelEventHandler.
     */
    override fun onMessageSent(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(getChatChannel(groupChannel)),
                    ChannelEvent.ON_NEW_MESSAGE
                )
            )
        }
    }

    /**
     * Builds the same fields as getUserObject but skips userMetaDataCache, so each call decrypts
     * again.
     */
    override fun getGroupUser(member: Member): IGroupUser {
        val decryptedProfilePic = getDecryptedProfilePic(member)
        val isCurrentUser = isCurrentUser(member)
        var firstName: String? = null
        getDecryptedMetaData(member)?.let { metaData ->
            firstName = getFirstNameFromMetaData(metaData)
        }
        return GroupUser(member, firstName, decryptedProfilePic, isCurrentUser)
    }

    override fun getUserBanTime(): Long {
        return serviceProvider.appServices
            .getLong("group_user_ban_time_in_seconds")
    }

    override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {
        notifyOnGroupUpdate(groupChannel)
    }

    override fun mapErrorFromSendbird(throwable: Throwable): ErrorModel {
        return mapToErrorModel(throwable)
    }

    /**
     * A mapped SDK code gets its message text along with the code, both as the http code and as a
     * string code. An unmapped SDK code gets only the codes. Any other throwable gives an empty
     * ErrorModel. For example, SDK code 400302 sets httpCode 400302, which triggers the
     * server-credential retry in connectOrRenewToken.
     */
    fun mapToErrorModel(e: Throwable): ErrorModel {
        if (e is SendbirdException) {
            if (errorMap.containsKey(e.code)) {
                return ErrorModel().apply {
                    getError().setMsgText(errorMap[e.code])
                    getError().setMessage(errorMap[e.code])
                    getError().setHttpCode(e.code)
                    getError().setCode(e.code.toString())
                }
            }
        }
        return ErrorModel().apply {
            (e as? SendbirdException)?.run {
                getError().setHttpCode(code)
                getError().setCode(code.toString())
            }
        }
    }

    /**
     * A read is reported as MESSAGES_READ for group channels only, so unread badges can refresh.
     */
    override fun onMessageRead(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(getChatChannel(groupChannel)),
                    ChannelEvent.MESSAGES_READ
                )
            )
        }
    }

    private fun getDecryptedProfilePic(user: User): String? {
        return dataProvider.getDevice().decrypt(user.profileUrl)
    }

    /**
     * Metadata is stored encrypted on the SDK user. Any decryption or JSON failure gives null, and
     * the user is then built without a first name.
     */
    private fun getDecryptedMetaData(user: User): JSONObject? {
        return try {
            val plain = dataProvider.getDevice()
                .decryptString(user.getUserMetaData())
            JSONObject(plain)
        } catch (ex: Exception) {
            null
        }
    }

    private fun getFirstNameFromMetaData(metaData: JSONObject): String {
        return metaData.getString("fn")
    }

    /**
     * Passes this object as the data extractor so that the channel model converts members and last
     * messages through the same cache and message factory.
     */
    private fun getChatChannel(channel: GroupChannel): IChatChannel {
        return ChatFeatureContants.getChannelFromGroupChannel(channel, this)
    }

    /**
     * The remote value is clamped to 0–100, so 150 becomes 100 and -5 becomes 0.
     */
    private fun getCompressionPercentage(): Int {
        val qualityPercentage =
            serviceProvider.appServices.getLong("image_compression_quality")
                .toInt()
        return when {
            qualityPercentage > 100 -> 100
            qualityPercentage < 0 -> 0
            else -> qualityPercentage
        }
    }

    override fun compressImage(
        filePath: String,
        reqWidth: Int,
        reqHeight: Int,
    ): Observable<File> {
        return serviceProvider.platformHelper.compressImage(
            filePath,
            reqWidth,
            reqHeight,
            getCompressionPercentage()
        )
    }

    override fun deleteCompressedFile(filePath: String): Boolean {
        return serviceProvider.platformHelper.deleteFile(File(filePath))
    }

    override fun getStringFromStorage(key: String): String {
        return database.localStorage.getString(key, "")
    }

    override fun setStringToStorage(key: String, value: String) {
        database.localStorage.putString(key, value)
    }

    override fun getMessageReportReasonListing(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        return serviceProvider.apiServices.chatApiService
            .getReportAbuseReasons(entityType)
    }

    override fun getCommunityGuidelinesUrl(): String {
        return serviceProvider.appServices
            .getString("community_guidelines_url")
    }

    override fun getGroupLeaderboardUrl(): String {
        return serviceProvider.appServices
            .getString("group_leaderborad_url")
    }

    override fun reportAbuseMessage(
        originalUserId: Int,
        reportedUserId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String,
    ): Observable<Response<ReportMessageMutation.Data>> {
        return serviceProvider.apiServices.chatApiService
            .reportMessage(
                originalUserId, reportedUserId, reason,
                userComments, channelUrl, messageId
            )
    }

    override fun getReportProfileReasonListing(): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        return serviceProvider.apiServices.chatApiService
            .getReportAbuseReasons(EntityType.PROFILE_PICTURE)
    }

    override fun showToastAtCenterOfScreen(message: String) {
        serviceProvider.platformHelper.showToastAtCenterOfScreen(message)
    }

    override fun getEncryptedData(plainText: String): String {
        return dataProvider.getDevice().encrypt(plainText)
    }

    override fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data> {
        return serviceProvider.apiServices.chatApiService.isUserBannedFromChat(getUserId())
    }

    override fun isReportMessageEnableInDM(): Boolean {
        return serviceProvider.appServices
            .getBoolean("enable_report_message_in_dm")
    }

    override fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {
        return serviceProvider.apiServices.chatApiService
            .getMappedChatOfContest(contestId)
    }

    /**
     * A response without an unread count fails inside map, which turns the thrown exception into
     * onError.
     */
    override fun getUnreadCountOfAGroup(groupId: String): Observable<Int> {
        return serviceProvider.apiServices.chatApiService.getUnreadCountOfAGroup(groupId)
            .map {
                it.channelUnreadMessageCount
                    ?: throw Exception("Unread count not present")
            }
    }

    /**
     * The ack-timeout and request-failed codes are also keys in errorMap, where they map to the
     * connection-problem text.
     */
    override fun getAckTimeoutErrorCode() = 800120

    /**
     * errorMap reads this code through the override, so it keeps whatever value this returns.
     */
    override fun getFloodProtectionErrorCode() =
        900200

    override fun getRequestFailedErrorCode() =
        800220

    /**
     * errorMap reads this through the override too and gives it the generic chat error text.
     */
    override fun getResourceNotFoundErrorCode() = 400201
}
