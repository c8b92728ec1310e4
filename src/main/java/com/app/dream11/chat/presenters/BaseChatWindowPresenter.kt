package com.app.dream11.chat.presenters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import base.BasePresenter
import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.ReplyMessageSender
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11.ui.DreamRecyclerView
import common.AnalyticsFeature
import o.ChatViewModel as SocialFeature
import common.onXdkEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.AppFeature
import o.PresenterDataEvent as DataViewEvent
import o.DeepLinkingFeature
import o.KeyListener
import o.LeagueListingFeature
import o.LinkMetadata
import o.LinkPreviewFeature
import o.PopupItemClickListener
import o.PopupMenuItem
import o.ReactBridgeFeature
import o.DeprecatedSinceApi
import shared.Reaction

/** The Sendbird error code the chat feature reports for a channel that does not exist. */
val ErrorModel.errorCode: Int get() = error.httpCode

/** A chat member's app user id (the chat user id is the app's user id as text); null when not numeric. */
val com.app.dream11.chat.interfaces.IChatUser.dream11UserId: Int? get() = userId?.toIntOrNull()

/**
 * Base of the group and one-to-one chat windows: connects the chat user, loads the channel named by
 * the flow state, shows its history in pages (older at the top, newer at the bottom), follows new
 * messages, typing and connection events, and sends what the input bar hands over. Subclasses
 * build the page view model and say which channel to open and what to do once it is ready.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
    val chatFeature: IChatFeature,
    val linkPreviewFeature: LinkPreviewFeature,
    val deepLinkingFeature: DeepLinkingFeature,
    val leagueListingFeature: LeagueListingFeature,
    val appFeature: AppFeature,
    val socialFeature: SocialFeature,
    val resourceProvider: DeprecatedSinceApi,
    val reactBridgeFeature: ReactBridgeFeature
) : BasePresenter<T>(), IChatWindowHandler, IChatInputBarHandler, IMessageHandler,
    DreamRecyclerView.ScrollListener, PopupItemClickListener, KeyListener, GroupChatSwipeController.IMessageSwipeHandler,
    IReactionBottomSheetListener {

    val chatEventHelper = ChatEventHelper(AnalyticsFeature())
    val chatWindowMessagingHelper = ChatWindowMessagingHelper()
    /** Team card events; made again for the channel once it is loaded (it reads the channel's URL once). */
    private var teamShareEventsHelper = TeamShareEventsHelper(socialFeature)
    private val automaticContestHelper by lazy(AutomaticContestHelperFactory)
    private val dynamicContestCardHelper by lazy(DynamicContestCardHelperFactory)

    /** Work the screen hands over (image results...), kept for the presenter's life. */
    val presenterDisposable = CompositeDisposable()

    var chatChannel: IChatChannel? = null
    var user: IChatUser? = null

    /** Message id to timestamp of every message shown. */
    val messageMap = HashMap<Long, Long>()

    /** True while the newest page of the channel is in the list, so new messages join at the bottom. */
    @get:JvmName("getLastPageInMemory")
    var isLastPageInMemory = true
    var isTopPaginationEnable = false
    var isPaginationMessageLoadingInProgress = false

    var numberOfMessagesSent = 0
    var chatOpenedTimestamp = 0L
    var chatCloseSelection = "back"
    var chatRetentionType = 0
    var isChatMinimiseClicked = false
        private set
    private var isGroupLeaderBoardDeeplink = false

    val chatWindowVM: BaseChatWindowVM
        get() = pageVM.getBaseChatWindowVM()

    /** The page view model of this window, built once on start. */
    abstract fun getVM(): T

    /** The channel this window shows, as the flow state names it. */
    abstract fun getChannelObservable(): Observable<IChatChannel>

    /** The channel is loaded and shown; members subscribe to its messages here. */
    abstract fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM)

    override fun initializeVM(): T = getVM()

    override fun onStart(flowState: FlowState?) {
        val firstStart = pageVM == null
        super.onStart(flowState)
        isGroupLeaderBoardDeeplink = flowState?.getExtra(BaseChatFlowState.argIsOpenGroupLeaderBoard) as? Boolean ?: false
        if (firstStart) {
            chatOpenedTimestamp = System.currentTimeMillis()
            loadChannel()
        }
    }

    /** Drops the channel shown and loads the one the flow state names now. */
    fun refreshChannel() {
        compositeDisposable.clear()
        chatWindowVM.chatChannel = null
        chatWindowVM.clearMessages()
        messageMap.clear()
        loadChannel()
    }

    private fun loadChannel() {
        showHideProgressBar(true)
        chatWindowVM.shouldShowErrorState.set(false)
        compositeDisposable.add(
            chatFeature.connectChat()
                .take(1)
                .flatMap { connected ->
                    user = connected
                    getChannelObservable().take(1)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ channel ->
                    chatChannel = channel
                    chatEventHelper.chatChannel = channel
                    teamShareEventsHelper = TeamShareEventsHelper(socialFeature, channel)
                    chatWindowVM.chatChannel = channel
                    onChannelReady(channel, chatWindowVM)
                }, ChannelLoadFailed(chatWindowVM, this))
        )
    }

    open fun onChannelError(e: Throwable) {
        postError(linkPreviewFeature.mapError(e))
    }

    open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {}

    open fun canUserSendMessage(): Boolean = true

    open fun getSourceNameForEvents(): String = "group_chat_window"

    val sourceNameFromFlowState: String
        get() = getSourceFromFlowState()

    val sourceFromFlowState: String
        @JvmName("sourceFromFlowStateValue") get() = getSourceFromFlowState()

    /** The screen the window was opened from, as the flow state carries it. */
    fun getSourceFromFlowState(): String =
        flowState?.getString(BaseChatFlowState.argScreenOpenedFromKey)?.takeIf { it.isNotEmpty() } ?: getSourceNameForEvents()

    fun loadInitialMessages(channel: IChatChannel, windowVM: BaseChatWindowVM) {
        compositeDisposable.add(
            chatWindowMessagingHelper.fetchInitialMessages(
                channel, this, user?.userId ?: "", resourceProvider, socialFeature.onXdkEvent()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messages ->
                    showHideProgressBar(false)
                    isLastPageInMemory = true
                    addListOfMessages(messages, ListDirection.BOTTOM, windowVM, true)
                    isTopPaginationEnable = messages.size == channel.messageResultPageSize
                    markMessagesAsRead()
                    subscribeForMessageEvents(channel, windowVM)
                }, {
                    showHideProgressBar(false)
                    onMessageLoadFailure(it)
                })
        )
    }

    /** The current subscription to new messages of the channel. */
    private var messageEventsDisposable: Disposable? = null

    /** New messages of this channel join the list while its newest page is shown. */
    private fun subscribeForMessageEvents(channel: IChatChannel, windowVM: BaseChatWindowVM) {
        messageEventsDisposable?.let { compositeDisposable.remove(it) }
        compositeDisposable.add(
            chatFeature.subscribeMessageEvents()
                .filter { it.channelUrl == channel.channelUrl && !messageMap.containsKey(it.newMessage.messageId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isLastPageInMemory) {
                        addListOfMessages(
                            chatWindowMessagingHelper.convertToMessageVM(listOf(it.newMessage), this, resourceProvider, user?.userId ?: ""),
                            ListDirection.BOTTOM, windowVM, false
                        )
                        markMessagesAsRead()
                    }
                }, {}).also { messageEventsDisposable = it }
        )
    }

    fun subscribeForConnectionEvents(windowVM: BaseChatWindowVM) {
        compositeDisposable.add(
            chatFeature.subscribeNetworkConnectionEventHandler()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionEventHandler(windowVM, this), {})
        )
    }

    fun observeTypingEvents(channel: IChatChannel) {
        compositeDisposable.add(
            chatFeature.subscribeTypingEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TypingEventHandler(channel, this), {})
        )
    }

    fun subscribeForChannelEvent() {
        compositeDisposable.add(
            chatFeature.subscribeChannelEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    data.chatChannelList.firstOrNull { it.channelUrl == chatChannel?.channelUrl }?.let {
                        onChannelEvents(data.event, it)
                    }
                }, {})
        )
    }

    fun updateUnreadCount(channel: IChatChannel, windowVM: BaseChatWindowVM) {
        val count = channel.unreadMessageCount
        windowVM.unreadCountString = if (count > 0) count.toString() else null
    }

    fun updateTypingStatus(windowVM: BaseChatWindowVM, typingMembers: List<String>) {
        windowVM.typingIndicatorText = chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)
    }

    /** Adds a page to the list; the first page (or one that starts a new day) scrolls to the bottom. */
    fun addListOfMessages(
        messages: List<ChatMessageVM>,
        listDirection: ListDirection,
        windowVM: BaseChatWindowVM,
        shouldScrollToBottom: Boolean
    ) {
        val newSections = chatWindowMessagingHelper.addListOfMessages(messages, listDirection, windowVM, messageMap)
        if (listDirection == ListDirection.BOTTOM && messages.isNotEmpty()) {
            postDataViewEvent(DataViewEvent(1, if (shouldScrollToBottom) true else messages.size + newSections))
        }
    }

    fun markMessagesAsRead() {
        chatChannel?.markMessagesAsRead()
        chatWindowVM.unreadCountString = null
    }

    /** True when the newest message of the channel is in the list. */
    fun isListContainsLastMessage(): Boolean {
        val last = chatChannel?.lastMessage ?: return true
        return messageMap.containsKey(last.messageId)
    }

    fun isLastPageInMemory(): Boolean = isLastPageInMemory

    /** After a reconnection, messages of the shown newest page may have changed on the server. */
    fun checkForMessageChanges() {
        val channel = chatChannel ?: return
        val last = chatWindowVM.getLastMessage() ?: return
        compositeDisposable.add(
            chatWindowMessagingHelper.fetchMessagesChanges(channel, last.iMessage.messageTimestamp, socialFeature.onXdkEvent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ changed ->
                    changed.forEach { message ->
                        chatWindowVM.listOfSections().forEach { section ->
                            section.items.firstOrNull { it.iMessage.messageId == message.messageId }?.iMessage = message
                        }
                    }
                }, {})
        )
    }

    fun onMessageLoadFailure(throwable: Throwable) {
        val error = linkPreviewFeature.mapError(throwable)
        chatEventHelper.sendMessageLoadFailedEvent(error, chatChannel?.channelUrl)
        postError(error)
    }

    /** Older messages when the list is scrolled to its top. */
    override fun onScrolledToTop() {
        val channel = chatChannel ?: return
        val first = chatWindowVM.listOfSections().firstOrNull()?.items?.firstOrNull() ?: return
        if (!isTopPaginationEnable || isPaginationMessageLoadingInProgress) return
        compositeDisposable.add(
            chatWindowMessagingHelper.fetchMessagesBeforeTime(
                first.iMessage.messageTimestamp, channel, this, resourceProvider, user?.userId ?: "", socialFeature.onXdkEvent()
            )
                .doOnSubscribe(OlderMessagesLoadingStarted(chatWindowVM, this))
                .subscribe(OlderMessagesLoaded(chatWindowVM, this, channel), OlderMessagesFailed(chatWindowVM, this))
        )
    }

    /** Newer messages when the list is scrolled to its bottom while the newest page is not shown. */
    override fun onScrolledToBottom() {
        val channel = chatChannel ?: return
        val last = chatWindowVM.getLastMessage() ?: return
        if (isLastPageInMemory || isPaginationMessageLoadingInProgress) return
        compositeDisposable.add(
            chatWindowMessagingHelper.fetchMessagesAfterTime(
                last.iMessage.messageTimestamp, channel, this, resourceProvider, user?.userId ?: "", socialFeature.onXdkEvent()
            )
                .doOnSubscribe(NewerMessagesLoadingStarted(chatWindowVM, this))
                .subscribe(NewerMessagesLoaded(chatWindowVM, this), NewerMessagesFailed(chatWindowVM, this))
        )
    }

    fun updateScrollBottomButtonVisibility(isVisible: Boolean) {
        chatWindowVM.canShowScrollBottomButton.set(isVisible)
    }

    fun scrollToPosition(position: Int) {
        postDataViewEvent(DataViewEvent(4, position))
    }

    override fun onScrollBottomButtonClick() {
        updateScrollBottomButtonVisibility(false)
        if (isLastPageInMemory) {
            postDataViewEvent(DataViewEvent(1, true))
        } else {
            chatChannel?.let { channel ->
                chatWindowVM.clearMessages()
                messageMap.clear()
                loadInitialMessages(channel, chatWindowVM)
            }
        }
    }

    override fun onRetryClick() {
        refreshChannel()
    }

    /** A reaction picked in the long-press picker goes on the long-pressed message; its action mode closes (1002). */
    override fun onReactionSelected(reaction: Reaction) {
        selectedMessageVM?.let { reactToMessage(it, reaction.key) }
        postDataViewEvent(DataViewEvent(1002, false))
    }

    /**
     * Puts the user's reaction (key) on the message through its channel, one per user: another of
     * the user's own is taken back first. The row then shows the message's reactions.
     */
    private fun reactToMessage(chatMessageVM: ChatMessageVM, key: String) {
        val channel = chatChannel ?: return
        val base = chatMessageVM.iMessage.sendbirdBaseMessage
        val own = chatMessageVM.reactions.reactionData?.let { data -> data.reactionModelList.firstOrNull { data.currentUserId in it.userIds }?.key }
        if (own == key) return
        val change = if (own == null) channel.addMessageReaction(base, key)
        else channel.removeMessageReaction(base, own).doOnNext { ApplyReactionEvent(base)(it) }.flatMap { AddMessageReaction(channel, base, key)(it) }
        compositeDisposable.add(
            change.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    ApplyReactionEvent(base).invoke(event)
                    chatMessageVM.reactions.setList(chatMessageVM.iMessage.getReactionData(base) ?: ChatReactionData(emptyList(), null))
                }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    override fun onReactionOverlayDismissed(needToShowBlur: Boolean) {
        chatWindowVM.shouldShowReaction.set(false)
    }

    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        postDataViewEvent(DataViewEvent(11, null))
        val channel = chatChannel ?: return
        // The contest-type menu of the create-contest button: 36 private contest, 35 group contest.
        when (popupMenu.type) {
            36 -> {
                chatEventHelper.trackCreateContestTypeSelected(channel.channelUrl, "private", sourceNameFromFlowState)
                openMatchPicker(channel, ContestCreationType.PRIVATE_CONTEST)
            }
            35 -> {
                chatEventHelper.trackCreateContestTypeSelected(channel.channelUrl, "group", sourceNameFromFlowState)
                postDataViewEvent(ChatNavigationEvent(12, CreateAutomaticContest(channel.channelUrl, sourceNameFromFlowState)))
            }
        }
    }

    override fun onUserMessageTyping(text: CharSequence) {
        chatChannel?.sendTypingEvent(text.isNotEmpty())
    }

    /**
     * Sends the typed text; the pending message shows at once and is updated when the server answers.
     * With a message quoted above the input bar the text goes as its reply, carrying the quoted
     * parent (Gson, as a reply is read back), and the quote is cleared.
     */
    override fun onSendTextMessageRequested(text: String?, linkMetadata: LinkMetadata?) {
        val channel = chatChannel ?: return
        if (text.isNullOrBlank() || !canUserSendMessage()) return
        channel.sendTypingEvent(false)
        val parent = pageVM.chatInputbarVM().currentReplyToMessage.get()?.replyToMessage
        pageVM.chatInputbarVM().resetReplyMessage()
        compositeDisposable.add(
            channel.sendTextMessage(text, linkMetadata, if (parent != null) "REPLY_MESSAGE" else "",
                parent?.let { ChatFeatureContants.serializeReplyMessage(it) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSendEvent(channel, it) }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    /** A message being sent: its pending row shows at once and is swapped for the server's answer. */
    private fun onSendEvent(channel: IChatChannel, event: ChatChannelMessageEvent) {
        val message = event.message ?: return
        when (event.event) {
            MessageEvent.ERROR -> {
                event.error?.let {
                    chatEventHelper.sendMessageSendingFailedEvent(it, channel.channelUrl)
                    postError(it)
                }
                updateShownMessage(message)
            }
            MessageEvent.MESSAGE_SENT -> {
                numberOfMessagesSent++
                updateShownMessage(message)
                messageMap[message.messageId] = message.messageTimestamp
            }
            else -> addListOfMessages(
                chatWindowMessagingHelper.convertToMessageVM(listOf(message), this, resourceProvider, user?.userId ?: ""),
                ListDirection.BOTTOM, chatWindowVM, true
            )
        }
    }

    /** Swaps the pending row of this message (same local id) for the server's answer. */
    private fun updateShownMessage(message: IMessage) {
        chatWindowVM.listOfSections().forEach { section ->
            section.items.firstOrNull { it.iMessage.localId != null && it.iMessage.localId == message.localId }?.iMessage = message
        }
    }

    /** Tapping the input brings the newest messages into view. */
    override fun onEditTextClicked() {
        if (isLastPageInMemory) postDataViewEvent(DataViewEvent(1, true))
    }

    override fun onAddImageClick() {
        postDataViewEvent(DataViewEvent(2, null))
    }

    override fun onAddGIFClick() {
        postDataViewEvent(DataViewEvent(30, null))
    }

    /**
     * A group admin of a group with other members chooses the contest type first (event 37, the
     * window's labelled menu); everyone else goes to the match picker.
     */
    override fun onCreateContestClick() {
        val channel = chatChannel ?: return
        chatEventHelper.trackCreateContestButtonTappedEvent(sourceNameFromFlowState, null)
        if (automaticContestHelper.shouldStartAutomaticContestFeature(channel)) {
            postDataViewEvent(DataViewEvent(37, automaticContestHelper.showContestTypePopup(resourceProvider, this)))
        } else {
            openMatchPicker(channel, if (channel.isGroupChannel) ContestCreationType.PRIVATE_CONTEST else ContestCreationType.DM_CHAT)
        }
    }

    /** The match picker for a contest made from this chat (window event 6). */
    private fun openMatchPicker(channel: IChatChannel, type: ContestCreationType) {
        postDataViewEvent(ChatNavigationEvent(6, HeadToHeadMatchPickerFlowState(sourceNameFromFlowState, channel.channelUrl,
            channel.channelName, null, null, null, null, null, null, null, user?.dream11UserId, null, "", type)))
    }

    /** Sends an image picked and cropped for this chat, with the text typed as its caption. */
    open fun sendImageMessageToGroup(filePath: String, message: String?) {
        val channel = chatChannel ?: return
        if (filePath.isEmpty() || !canUserSendMessage()) return
        compositeDisposable.add(
            ImageMessageSender(channel, filePath, message.orEmpty(), "FILE_IMAGE", null).invoke(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSendEvent(channel, it) }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    /** Posts a contest created from this chat as a card in the channel. */
    open fun sendCreatedContestInGroup(contestInfo: ContestJoinInfo, channel: IChatChannel, contestCreationSource: String) {
        compositeDisposable.add(
            channel.sendContestToGroup(contestInfo.contestCard, contestInfo.isJoined, contestInfo.isLeader)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    if (event.event == MessageEvent.MESSAGE_SENT) numberOfMessagesSent++
                }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    override fun onUserProfileRequested(userId: String, userTeamName: String) {}

    /** The URL of the last link opened from a message: a click on it again is the click event's isSameUrlClicked. */
    private var lastClickedUrl: String? = null

    /** A link in a message is tracked (ChatEventHelper's URL click) and opens in the web view (the window's event 205). */
    override fun onLinkClicked(url: String) {
        chatEventHelper.sendUrlClickEvent(url, url == lastClickedUrl, getSourceNameForEvents())
        lastClickedUrl = url
        postDataViewEvent(DataViewEvent(205, url))
    }

    override fun onLinkLongClicked(url: String) {}

    /** Long-press opens the message's action mode (reply, copy, report, use this team) for it. */
    override fun onMessageLongClicked(chatMessageVM: ChatMessageVM, motionEvent: MotionEvent) {
        selectedMessageVM = chatMessageVM
        val message = chatMessageVM.iMessage
        postDataViewEvent(DataViewEvent(1001, MessageLongClickOptions(
            shouldShowReply = canUserSendMessage(),
            shouldShowCopy = !message.message.isNullOrEmpty(),
            shouldShowReport = !chatMessageVM.isSentBySelf,
            shouldShowUseTeam = message is TeamShareCardMessage && !chatMessageVM.isSentBySelf
        )))
        // With reactions on, the reaction picker shows over the message along with the actions.
        if (socialFeature.isReactionsEnabled) {
            if (chatWindowVM.reactions.isEmpty()) chatWindowVM.reactions.addAll(socialFeature.chatReactions)
            chatWindowVM.longPressOption.set(ReactionViewPositionData(motionEvent.rawX, motionEvent.rawY, chatMessageVM.isSentBySelf))
            chatWindowVM.shouldShowReaction.set(true)
        }
    }

    /** The message whose action mode is open. */
    var selectedMessageVM: ChatMessageVM? = null

    fun onActionModeCopyMessage() {
        val text = selectedMessageVM?.iMessage?.message ?: return
        val clipboard = DreamApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
    }

    fun onActionModeReplyMessage() {
        selectedMessageVM?.let { onMessageSwiped(it) }
    }

    /** Swiping a message (or choosing reply) quotes it above the input bar and opens the keyboard. */
    override fun onMessageSwiped(chatMessageVM: ChatMessageVM) {
        if (!canUserSendMessage()) return
        val message = chatMessageVM.iMessage
        val reply = ReplyMessage(type = message.customType, message = message.message, messageId = message.messageId,
            createdAt = message.messageTimestamp, sender = ReplyMessageSender(message.senderId, message.senderTeamName))
        pageVM.chatInputbarVM().currentReplyToMessage.set(ReplyToMessageVM(reply, chatMessageVM.isSentBySelf, resourceProvider, chatMessageVM))
        pageVM.chatInputbarVM().isInputReplyPreviewVisible.set(true)
        postDataViewEvent(DataViewEvent(22, null))
    }

    fun onActionModeReportMessage() {
        selectedMessageVM?.let { postDataViewEvent(DataViewEvent(19, it.iMessage)) }
    }

    fun onActionModeUseThisTeamClick() {
        selectedMessageVM?.let { onGetSharedTeamClicked(it.iMessage, "long_press") }
    }

    /** Takes back the user's reaction (key) on the message with this id, as the reactions sheet asks. */
    override fun removeReaction(messageId: Long, reactionKey: String) {
        val channel = chatChannel ?: return
        val message = chatWindowVM.listOfSections().flatMap { it.items }.firstOrNull { it.iMessage.messageId == messageId } ?: return
        val base = message.iMessage.sendbirdBaseMessage
        compositeDisposable.add(
            channel.removeMessageReaction(base, reactionKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    ApplyReactionEvent(base).invoke(event)
                    message.reactions.setList(message.iMessage.getReactionData(base) ?: ChatReactionData(emptyList(), null))
                }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    fun sendReactionOverlayDismissedEvent() = chatEventHelper.sendReactionMenuDismissedEvent()

    fun onReactionPopUpDismiss() {
        selectedMessageVM = null
        chatWindowVM.shouldShowReaction.set(false)
    }

    /** The row binding of every message (layout and variable per message). */
    fun itemBinding() = chatWindowVM.chatMessageItemBinding

    fun isGroupChannel(): Boolean = chatChannel?.isGroupChannel ?: false

    val channelMemberCount: Int
        get() = chatChannel?.memberCount ?: 0

    val channelType: String
        get() = chatChannel?.channelType ?: ""

    /** A one-to-one window that offers canned replies instead of swipe-to-reply; none in the base. */
    open fun isOneToOneChannelWithCannedText(): Boolean = false

    /** A push for this window's own channel is not shown while the window is open. */
    fun shouldShowNotification(channelUrl: String): Boolean = automaticContestHelper.shouldShowNotification(channelUrl, chatChannel)

    /** Leaving the screen marks what was shown as read. */
    fun onStop() = markMessagesAsRead()

    fun hideProgressBarIfVisible() = showHideProgressBar(false)

    /** Contest cards re-read whether the user has joined (after a join from the chat). */
    fun updateJoinedContests() = chatWindowVM.listOfSections().forEach { section ->
        section.items.forEach { it.chatDynamicContestCard?.fetchDynamicData() }
    }

    fun updateCurrentContestJoinedCardData() {
        compositeDisposable.add(dynamicContestCardHelper.updateCurrentContestJoinedCardData(chatWindowVM.listOfSections()))
    }

    /** Sends a GIF or sticker picked in the GIF sheet; it shows in the window as a text or image does. */
    fun sendGifMessage(mediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int, caption: String) {
        val channel = chatChannel ?: return
        compositeDisposable.add(
            GifMessageSender(channel, mediaId, mediaType, mediaUrl, width, height, caption).invoke(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSendEvent(channel, it) }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    fun sendMediaTypeSelectedEvent(mediaType: String) = chatEventHelper.trackMediaTypeSelected(mediaType)

    fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword: String, resultCount: Int) =
        chatEventHelper.trackSearchTagSelected(mediaType, searchType, searchKeyword, resultCount)

    /** A double tap puts the first reaction on offer on the message, while reactions are on. */
    override fun onMessageDoubleTapped(chatMessageVM: ChatMessageVM, motionEvent: MotionEvent) {
        if (socialFeature.isReactionsEnabled) socialFeature.chatReactions.firstOrNull()?.let { reactToMessage(chatMessageVM, it.key) }
    }

    /** A contest card's join button hands the contest to the window's join (its event 29). */
    override fun onContestJoinRequested(chatContestCard: ChatContestCard) {
        chatEventHelper.trackContestJoinButtonClicked(chatContestCard)
        postDataViewEvent(DataViewEvent(29, chatContestCard))
    }

    /**
     * A contest card opens its contest's details (window event 0, ContestNavUtils.getLeagueDetailsRoute):
     * the pre-round-lock screen until the match starts. Before the card's data arrives the status is
     * UNKNOWN__, so the card's own status decides.
     */
    override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) {
        chatEventHelper.trackCardClickedEvent(chatContestCard)
        val match = chatContestCard.match
        val status = if (matchStatus == MatchStatus.UNKNOWN__) match.matchStatus else matchStatus
        val details = FlowState(FlowStates.LEAGUE_DETAILS, null, match.wlsSlug)
            .putExtra("roundID", match.matchId)
            .putExtra("tourID", match.tour.tourId)
            .putExtra("leagueId", match.contestCardMetaInfo.id)
            .putExtra("isPostRoundLock", status !in listOf(MatchStatus.NOT_STARTED, MatchStatus.UP_COMING, MatchStatus.UNKNOWN__))
            .putExtra("channelUrl", chatChannel?.channelUrl.orEmpty())
        postDataViewEvent(ChatNavigationEvent(0, details))
    }

    /** A group contest card (an automatic contest's admin message) opens its contest as a contest card does. */
    override fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) =
        onContestCardClicked(chatContestCard, matchStatus)

    /**
     * An admin message's button opens its path as the app's deep links resolve it: a private contest for
     * the chat (window event 8), the app update (10), a group contest (12), a web page (14), any other
     * screen (a group invite...) through the window's own flow-state handling (13).
     */
    override fun onAdminMessageCTAClicked(path: String, templateType: String?) {
        chatEventHelper.trackSystemMessageCTAClicked(templateType)
        compositeDisposable.add(deepLinkingFeature.resolveUrl(path).observeOn(AndroidSchedulers.mainThread()).subscribe({ state ->
            postDataViewEvent(ChatNavigationEvent(when (state.flowState) {
                FlowStates.CREATE_PRIVATE_CONTEST -> 8
                FlowStates.APP_UPDATE -> 10
                FlowStates.CREATE_AUTOMATIC_CONTEST -> 12
                FlowStates.WEBVIEW -> 14
                else -> 13
            }, state))
        }, { postError(linkPreviewFeature.mapError(it)) }))
    }

    /**
     * A team card opens the shared team's preview (window event 9) with the time it was shared, as
     * the card shows it. The sender's own card is the events' restricted case: it offers no "use this
     * team" (as the long-press menu).
     */
    override fun onTeamShareCardClicked(message: IMessage, cardDescription: String, isSentBySelf: Boolean) {
        teamShareEventsHelper.trackTeamCardClickedEvent(message, isSentBySelf)
        val card = (message as TeamShareCardMessage).teamShareCard ?: return
        postDataViewEvent(ChatNavigationEvent(9, SharedTeamPreviewFlowState(card.match.site, card.match.tour.id.toIntOrNull() ?: -1,
            card.match.id, getSourceNameForEvents(), card.id, cardDescription, message.senderId, chatChannel?.channelUrl)))
    }

    override fun onGetSharedTeamClicked(message: IMessage, source: String) =
        teamShareEventsHelper.useThisButtonClickedEvent(message, source)

    override fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean) =
        teamShareEventsHelper.trackTeamCardLoadedEvent(message, isSentBySelf)

    override fun onReplyMessageClicked(customType: String?, replyMessage: ReplyMessage) {}

    /** A tap on an image message opens it full screen (window event 11, the image viewer's imageUrl and source). */
    override fun onChatImageClicked(imageUrl: String, message: IMessage) {
        chatEventHelper.sendImageOpenedEvent(message.senderId)
        postDataViewEvent(ChatNavigationEvent(11, FlowState(FlowStates.FULL_SCREEN_IMAGE).putExtra("imageUrl", imageUrl)
            .putExtra("source", getSourceNameForEvents())))
    }

    /** A tap on one's own reaction under a message takes it back; on another's, the user reacts with it. */
    override fun onMessageReactionClicked(chatMessageVM: ChatMessageVM, reactionVM: ChatReactionItemVM) {
        val key = reactionVM.reaction.get()?.key ?: return
        if (reactionVM.isSelfReaction.get()) removeReaction(chatMessageVM.iMessage.messageId, key) else reactToMessage(chatMessageVM, key)
    }

    /** A long press on a message's reactions opens its reactions sheet (the window's event 1003). */
    override fun openReactionBottomSheet(chatMessageVM: ChatMessageVM) {
        val reactions = chatMessageVM.reactions.reactionData?.reactionModelList ?: return
        val channel = chatChannel ?: return
        postDataViewEvent(DataViewEvent(1003, com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState(
            ArrayList(reactions), chatMessageVM.iMessage.messageId, channel.channelUrl, chatMessageVM.senderId,
            channel is com.app.dream11.chat.interfaces.IOneToOneChatChannel)))
    }

    override fun onGifPlayToggle(gifState: String?, mediaId: String?, messageId: String?) {}

    override fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?) {}

    fun isCurrentUserAdmin(): Boolean = chatChannel?.isUserOperator ?: false

    fun isGroupLeaderBoardDeeplink(): Boolean = isGroupLeaderBoardDeeplink

    fun setGroupLeaderBoardDeeplink(value: Boolean) {
        isGroupLeaderBoardDeeplink = value
    }

    /** The group leaderboard is offered in groups of at least two participants. */
    fun isGroupLeaderBoardEnable(participantCount: Int): Boolean =
        participantCount > 1 && flowState?.getExtra(BaseChatFlowState.argShowGroupLeaderboardEntry) as? Boolean ?: true

    fun shouldShowGlEntryPoint(): Boolean = flowState?.getExtra(BaseChatFlowState.argShowGroupLeaderboardEntry) as? Boolean ?: true

    fun onStartGroupLeaderboardClick() {
        openGroupLeaderboard("menu", -1, selection = "menu", scrollPosition = 0, rsId = null)
    }

    open fun openGroupLeaderboard(
        source: String,
        tourId: Int,
        userRank: Int? = null,
        tourName: String? = null,
        rankChange: RankChange? = null,
        selection: String,
        scrollPosition: Int,
        rsId: Int?,
    ): Boolean = false

    fun setChatMinimiseClicked(value: Boolean) {
        isChatMinimiseClicked = value
    }

    /** Opens the user's full profile (the profile screen), from this window. */
    fun openUserFullProfile(userId: Int) {
        postFlowState(com.app.dream11.chat.chatflowstates.ProfileHolderFlowState(userId, "", getSourceNameForEvents()))
    }

    /** The screen name the window was opened from ("profile", "startdm"...), as the flow state carries it. */
    val screenNameFromFlowState: String
        get() = flowState?.getString(BaseChatFlowState.argScreenOpenedFromKey) ?: ""

    /** The name a contest created from this chat gets; the one-to-one window names it after both teams. */
    open fun getFormattedContestName(): String? = null

    /** A team name for a contest name: letters, digits and spaces only, trimmed. */
    fun getSanitizedString(text: String?): String = text.orEmpty().replace(Regex("[^A-Za-z0-9 ]"), "").trim()

    /**
     * Tells the screen that opened this window whether it was minimised: that screen's promise is on the JS side,
     * and nothing in the app reads it (the window's event 205 opens a URL in the web view).
     */
    fun resolveMinimizePromise(isMinimised: Boolean) {
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        presenterDisposable.clear()
        super.onDestroy()
    }
}
