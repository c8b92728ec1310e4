/*
 * Presenter for a one-to-one chat window. It loads the channel by the flow state's URL, then keeps
 * the bottom of the screen in step with the channel's member states, the mute state and the
 * opponent's relationship status; the bottom shows one of an input bar, an acceptance panel, an
 * info bar with an action, or a loader. onChannelReady starts the flow. Channel events, feature
 * updates and bottom-bar actions re-enter it through fetchRelationShipStatus, and the
 * isDataRefreshing flag keeps that to one run at a time. The channel lives in oneToOneChatChannel
 * and is mirrored into pageVM, and most actions do nothing until it is set. Most Rx work is added
 * to compositeDisposable, but the two feature-update subscriptions made in getVM are kept in their
 * own fields and disposed in onDestroy.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import o.ErrorFeatureResponse as AppError
import o.AppFeature
import o.ConnectionStatusCallback as BlockUserResultCallback
import o.ChannelUrl
import o.PresenterDataEvent as DataViewEvent
import o.DeepLinkingFeature
import o.H2HBandClickedEvent as H2HBannerClickedEvent
import o.LeagueListingFeature
import o.LinkPreviewFeature
import o.OtherUserScoreSource as OpponentScore
import o.OtherUserIdSource as OpponentUserId
import o.PopupMenuItem
import o.ProfileFeature
import o.ReactBridgeFeature
import o.ReactEvent
import o.ReactEventBus
import o.DeprecatedSinceApi
import app.UserScore as SelfScore
import o.ChatViewModel as SocialFeature
import o.PresenterDataEvent as ViewEvent
import common.DateFormatter
import common.TaskRunner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OneToOneChatWindowPresenter(
    chatFeature: IChatFeature,
    linkPreviewFeature: LinkPreviewFeature,
    deepLinkingFeature: DeepLinkingFeature,
    leagueListingFeature: LeagueListingFeature,
    appFeature: AppFeature,
    socialFeature: SocialFeature,
    val profileFeature: ProfileFeature,
    resourceProvider: DeprecatedSinceApi,
    reactBridgeFeature: ReactBridgeFeature
) : BaseChatWindowPresenter<OneToOneChatVM>(
    chatFeature
    , linkPreviewFeature
    , deepLinkingFeature
    , leagueListingFeature
    , appFeature
    , socialFeature
    , resourceProvider
    , reactBridgeFeature
), ChatToolbarVM.Handler, H2hBannerVm.H2HInteraction {
    /**
     * Only assigned through setOneToOneChatChannel so that pageVM always holds the same channel;
     * null until getChannelObservable emits.
     */
    private var oneToOneChatChannel: IOneToOneChatChannel? = null
    /**
     * Set when a relationship fetch is subscribed and cleared when it completes or fails; while
     * set, further fetchRelationShipStatus calls return at once instead of queueing.
     */
    private var isDataRefreshing = false

    /**
     * Subscriptions made in getVM to the feature-update streams; they are not in
     * compositeDisposable, so onDestroy disposes them directly.
     */
    private var socialFeatureUpdate: Disposable? = null
    private var profileFeatureUpdate: Disposable? = null
    /**
     * Passed to the accept, reject, block and unblock calls, which send an empty string when it is
     * null; exitChat does nothing while it is null.
     */
    var userGuid: String? = null
    /**
     * Cached by showUserMuteInfoUI only for a mute with a positive end time; handleUI reuses it to
     * keep the mute bar in front of every other bottom state.
     */
    var userMuteInfo: MuteInfo? = null
    /**
     * Read by the menu, the chat-closed and CTA tracking, and getUserStatus; null makes
     * getUserStatus return an empty string.
     */
    var connectionStatus: MyConnectionStatus? = null

    /**
     * Every update goes through here so the presenter's copy and pageVM's copy stay the same.
     */
    private fun setOneToOneChatChannel(channel: IOneToOneChatChannel?) {
        oneToOneChatChannel = channel
        pageVM.setOneToOneChatChannel(oneToOneChatChannel)
    }

    fun getOneToOneChatChannel(): IOneToOneChatChannel? {
        return oneToOneChatChannel
    }

    /**
     * Empty string before the channel loads, so bar texts built from it carry no name then.
     */
    fun getOpponentName(): String {
        return oneToOneChatChannel?.channelName ?: ""
    }

    /**
     * Builds the page view model with its toolbar, input bar and head-to-head banner, and
     * subscribes to profile and social feature updates that refresh the relationship state.
     * Because it reads chatRetentionIconVisibility, flowState must already be a
     * OneToOneChatFlowState here.
     */
    override fun getVM(): OneToOneChatVM {
        val baseChatWindowVM = BaseChatWindowVM(this, this)
        val isInputBarEnabled = socialFeature.isGifInGroupsEnabled
        // combineLatest emits only after both the ready and the connection flags have emitted
        // once, then again on every change; chat counts as available only while both are true,
        // e.g. ready true and connected false gives false.
        val isChatAvailable = Observable.combineLatest(
            baseChatWindowVM.isChannelReady.asObservable(),
            baseChatWindowVM.isConnectedWithSendbird.asObservable()
        ) { isReady: Boolean, isConnected: Boolean -> isReady && isConnected }
        val inputBarVM = ChatWindowInputBarVM(isInputBarEnabled, isChatAvailable, this, this)
        val isH2HEnabled = socialFeature.isShowHeadToHeadDm
        val h2hBannerVm = H2hBannerVm(resourceProvider, this, isH2HEnabled)
        // The three texts start empty; the minimize icon and menu-bar flags come from the flow
        // state.
        val toolbarVM = ChatToolbarVM("", "", "", chatRetentionIconVisibility(), this, getShowMenuBar())
        // A sent message request or a changed relationship can change which bottom state applies,
        // so both event types trigger refreshUi.
        profileFeatureUpdate = profileFeature.subscribeFeatureUpdate().subscribe {
            if (it.eventType == EventType.ONE_ON_ONE_REQUEST_MESSAGE_SENT) {
                refreshUi()
            }
        }
        socialFeatureUpdate = socialFeature.subscribeFeatureUpdate().subscribe {
            if (it.eventType == EventType.RELATIONSHIP_STATUS_CHANGED) {
                refreshUi()
            }
        }
        return OneToOneChatVM(baseChatWindowVM, toolbarVM, inputBarVM, h2hBannerVm, socialFeature.isOneToOneChatDisabled)
    }

    private fun finishPage() {
        postDataViewEvent(DataViewEvent(8, null))
    }

    /**
     * map is used for its side effect: each emitted channel is stored and mirrored into pageVM
     * before it passes downstream, so every consumer of this observable finds oneToOneChatChannel
     * already set.
     */
    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getOneOnChannelById(getChannelUrl()).map<IChatChannel> {
            setOneToOneChatChannel(it)
            it
        }

    /**
     * Requires flowState to be a BaseChatFlowState; any other type makes this cast throw.
     */
    private fun getChannelUrl() = (flowState as BaseChatFlowState).chatUrl

    override fun onChannelError(e: Throwable) {
        postError(linkPreviewFeature.mapError(e))
    }

    /**
     * Setup runs in this order after the channel loads: unread count, connection listening, first
     * messages, typing, and channel events. Then come the mute info and the relationship fetch
     * that picks the bottom state. The fetch passes refresh=false to mark the first load, and a
     * missing opponent id becomes -1, which the fetch skips.
     */
    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        updateUnreadCount(chatChannel, windowVM)
        subscribeForConnectionEvents(windowVM)
        loadInitialMessages(chatChannel, windowVM)
        observeTypingEvents(chatChannel)
        subscribeForChannelEvent()
        loadUserMutedInfo()
        oneToOneChatChannel?.let {
            fetchRelationShipStatus(it.opponent?.dream11UserId ?: -1, it, false)
        }
        updateEllipseVisiblity()
    }

    /**
     * Asks the channel for its mute details only when the user is both muted and joined; results
     * arrive on the main thread and go to showUserMuteInfoUI, and failures go to
     * onUserMuteInfoFailure.
     */
    fun loadUserMutedInfo() {
        val channel = oneToOneChatChannel
        if (channel != null &&
            channel.isUserMuted &&
            channel.amInJoinedState()
        ) {
            compositeDisposable.add(
                channel.currentUserMuteInfo
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        showUserMuteInfoUI(it)
                    }, {
                        onUserMuteInfoFailure(it)
                    })
            )
        }
    }

    /**
     * Shows the muted bar only for a mute with a positive end time; for example, isMuted true with
     * endAt 0 shows nothing and leaves userMuteInfo as it was. The info is cached even when no
     * channel is loaded yet, but the bar itself needs the channel.
     */
    fun showUserMuteInfoUI(muteInfo: MuteInfo?) {
        if (muteInfo?.isMuted == true) {
            muteInfo.endAt.let {
                if (it > 0) {
                    userMuteInfo = muteInfo
                    if (oneToOneChatChannel != null) {
                        showBottomInfoBar(
                            OneToOneChatBottomInfo(
                                resourceProvider.getString(
                                    com.app.dream11Pro.R.string.dm_user_muted_until,
                                    DateFormatter.format(muteInfo.endAt)
                                ),
                                resourceProvider.getColor(com.app.dream11Pro.R.color.know_more_link),
                                resourceProvider.getString(com.app.dream11Pro.R.string.dm_know_more),
                                resourceProvider.getColor(com.app.dream11Pro.R.color.know_more_link),
                                communityGuidineListener,
                                resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_muted_bg)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Action of the muted bar's link: posts a view event carrying the community guidelines URL and
     * tracks the opening with the flow state's source.
     */
    private val communityGuidineListener: () -> Unit = {
        postDataViewEvent(DataViewEvent(20, chatFeature.getCommunityGuidelinesUrl()))
        chatEventHelper.trackCommunityGuidelinesOpenedEvent(sourceFromFlowState)
    }

    /**
     * Only ErrorModel failures reach the user; any other throwable is dropped.
     */
    fun onUserMuteInfoFailure(t: Throwable) {
        if (t is ErrorModel) {
            postError(socialFeature.mapError(t))
        }
    }

    /**
     * Skipped until the channel exists, because isMenuVisible reports true without one.
     */
    internal fun updateEllipseVisiblity() {
        if (oneToOneChatChannel != null) {
            postDataViewEvent(DataViewEvent(UPDATE_ELLIPSES_VISIBILITY, isMenuVisible()))
        }
    }

    /**
     * Only one-to-one channels are handled. Updates and channel changes store the new channel and
     * refetch the relationship with refresh=true. Mute events store it and reload the mute info.
     * Other events are ignored.
     */
    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        when (channel) {
            is IOneToOneChatChannel -> {
                when (event) {
                    ChannelEvent.UPDATE, ChannelEvent.ONE_ON_ONE_CHANNEL_CHANGED -> {
                        setOneToOneChatChannel(channel)
                        fetchRelationShipStatus(
                            oneToOneChatChannel?.opponent?.dream11UserId ?: -1,
                            channel
                        )
                    }
                    ChannelEvent.MUTE -> {
                        setOneToOneChatChannel(channel)
                        loadUserMutedInfo()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Picks exactly one bottom state, in priority order: the cached mute bar, then the two block
     * cases from the relationship status, then the channel's member states. For example, a ghost
     * channel where the user is joined and the opponent is still invited gets the declined bar
     * with a send-request action, while a DM where both are joined gets the input bar. Anything
     * unmatched hides the whole bottom through disableBottom.
     */
    fun handleUI(chatChannel: IOneToOneChatChannel, relationshipStatus: MyConnectionStatus) {
        updateEllipseVisiblity()
        // Needs both the channel's muted flag and a cached mute info; a mute without a positive
        // end time never caches one and so falls through to the checks below.
        if (chatChannel.isUserMuted &&
            userMuteInfo != null
        ) {
            showUserMuteInfoUI(userMuteInfo)
            return
        }
        when {
            hasUserBlockedOpponent(relationshipStatus) -> {
                showBottomInfoBar(
                    OneToOneChatBottomInfo(
                        resourceProvider.getString(com.app.dream11Pro.R.string.blocked_user_info, getOpponentName()),
                        resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_text),
                        resourceProvider.getString(com.app.dream11Pro.R.string.unblock_and_follow),
                        resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_text),
                        {
                            unblockAndFollow()
                        },
                        resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_bg)
                    )
                )
            }
            // Blocked-by has no action: the action text, its color and its callback are all null.
            isUserBlockedByOpponent(relationshipStatus) -> {
                showBottomInfoBar(
                    OneToOneChatBottomInfo(
                        resourceProvider.getString(com.app.dream11Pro.R.string.blocked_by_user_info, getOpponentName()),
                        resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_text),
                        null,
                        null,
                        null,
                        resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_bg)
                    )
                )
            }
            else -> {
                // The six channel checks below pair isDM or isGhostChannel with the joined or
                // invited state of each side, and they are tested in this order; the first true
                // one wins.
                when {
                    isUserInInvitedState(chatChannel) -> {
                        showAcceptanceInfo(
                            OneToOneChatAcceptanceVM(
                                {
                                    showRejectInvitationConfirmationDialog()
                                },
                                {
                                    acceptChannelInvitation()
                                },
                                {
                                    showBlockUserConfirmationDialog()
                                },
                                resourceProvider.getString(com.app.dream11Pro.R.string.message_request_received, getOpponentName())
                            )
                        )
                    }
                    isOpponentInvitedState(chatChannel) -> showBottomInfoBar(
                        OneToOneChatBottomInfo(
                            resourceProvider.getString(
                                com.app.dream11Pro.R.string.request_pending_info,
                                getOpponentName()
                            ),
                            resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_text),
                            null,
                            null,
                            null,
                            resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_bg)
                        )
                    )
                    // Both ghost cases share one bar, whose action opens the message-request form.
                    hasOpponentRejectedInvitation(chatChannel) ||
                            haveBothUnfollowedEachOther(chatChannel) -> {
                        showBottomInfoBar(
                            OneToOneChatBottomInfo(
                                resourceProvider.getString(
                                    com.app.dream11Pro.R.string.request_declined_info,
                                    getOpponentName()
                                ),
                                resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_cta),
                                resourceProvider.getString(com.app.dream11Pro.R.string.send_request),
                                resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_cta),
                                openBottomRequestForm,
                                resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_cta_bg)
                            )
                        )
                    }
                    hasUserRejectedInvitation(chatChannel) -> {
                        showBottomInfoBar(
                            OneToOneChatBottomInfo(
                                resourceProvider.getString(
                                    com.app.dream11Pro.R.string.user_rejected_request_info,
                                    getOpponentName()
                                ),
                                resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_cta),
                                resourceProvider.getString(com.app.dream11Pro.R.string.send_request),
                                resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_cta),
                                openBottomRequestForm,
                                resourceProvider.getColor(com.app.dream11Pro.R.color.dm_bar_cta_bg)
                            )
                        )
                    }
                    isChannelOpenForChatting(chatChannel) -> {
                        showInputBar()
                    }
                    else -> disableBottom()
                }
            }
        }
    }

    /**
     * Does nothing when the head-to-head flag is off; a null score shows 0 for both sides.
     */
    internal fun updateH2HData(vm: OneToOneChatVM, score: GetOpponentInformationForChatWindowQuery.HeadToHeadScore?) {
        if (!socialFeature.isShowHeadToHeadDm) {
            return
        }
        vm.h2hBannerVm.opponentTeamName.set(getOpponentName())
        vm.h2hBannerVm.selfTeamName.set(resourceProvider.getString(com.app.dream11Pro.R.string.you))
        vm.h2hBannerVm.opponentScore.set(score?.opponent ?: 0)
        vm.h2hBannerVm.selfScore.set(score?.self ?: 0)
        vm.h2hBannerVm.refreshData()
    }

    /**
     * The two status checks take the connection status, and the channel checks below take only the
     * channel's member flags; handleUI and getUserStatus use both groups.
     */
    private fun hasUserBlockedOpponent(status: MyConnectionStatus?) = status == MyConnectionStatus.BLOCK

    private fun isUserBlockedByOpponent(status: MyConnectionStatus?) = status == MyConnectionStatus.BLOCKED_BY

    /**
     * A DM with both sides joined is open, and a DM with one side invited is a pending request in
     * one direction. A ghost channel with at least one side invited covers the declined or
     * unfollowed cases. Both sides joined in a ghost channel matches none of them.
     */
    private fun isChannelOpenForChatting(channel: IOneToOneChatChannel) = channel.isDM && channel.amInJoinedState() && channel.isOpponentInJoinedState()

    private fun isUserInInvitedState(channel: IOneToOneChatChannel) = channel.isDM && channel.isOpponentInJoinedState() && channel.amInInvitedState()

    private fun isOpponentInvitedState(channel: IOneToOneChatChannel) = channel.isDM && channel.amInJoinedState() && channel.isOpponentInInvitedState()

    private fun hasOpponentRejectedInvitation(channel: IOneToOneChatChannel) = channel.isGhostChannel && channel.amInJoinedState() && channel.isOpponentInInvitedState()

    private fun hasUserRejectedInvitation(channel: IOneToOneChatChannel) = channel.isGhostChannel && channel.isOpponentInJoinedState() && channel.amInInvitedState()

    private fun haveBothUnfollowedEachOther(channel: IOneToOneChatChannel) = channel.isGhostChannel && channel.amInInvitedState() && channel.isOpponentInInvitedState()

    /**
     * Each show method sets all four visibility flags so that exactly one bottom view is on;
     * canUserSendMessage reads the input-bar flag, so sending is allowed only after showInputBar.
     */
    private fun showBottomInfoBar(info: OneToOneChatBottomInfo) {
        pageVM.bottomCTA.set(info)
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(true)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    private fun showAcceptanceInfo(vm: OneToOneChatAcceptanceVM) {
        pageVM.oneToOneChatAcceptanceVM.set(vm)
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(true)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    private fun showInputBar() {
        pageVM.shouldShowChatInputbar.set(true)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    /**
     * Shown while a relationship fetch runs, replacing whatever bottom view was visible.
     */
    private fun showBottomStateLoader() {
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(true)
    }

    /**
     * Refreshes the channel, then fetches the opponent's info, showing the loader meanwhile. Ids
     * of zero or less are skipped, as is any call made while a fetch is running, so a second
     * request during a fetch is lost rather than queued. The refresh flag is only forwarded to the
     * result handlers.
     */
    fun fetchRelationShipStatus(userId: Int, chatChannel: IOneToOneChatChannel, refresh: Boolean = true) {
        if (isDataRefreshing) {
            return
        }
        pageVM?.let { vm ->
            if (userId > 0) {
                compositeDisposable.add(
                    chatChannel.refresh()
                        .doOnSubscribe {
                            // The flag is set on subscription, so the guard covers the time from
                            // subscription until completion or error.
                            isDataRefreshing = true
                            showBottomStateLoader()
                        }
                        .flatMap {
                            // Runs for each item the channel refresh emits, and its results are
                            // what the subscribe handlers receive.
                            socialFeature.fetchOpponentInfo(userId)
                        }
                        .doOnComplete {
                            isDataRefreshing = false
                        }
                        .doOnError {
                            isDataRefreshing = false
                        }
                        // The answer's handlers are the compiled ones: toolbar subtitle, H2H score,
                        // connection status, guid and bottom bar; chat-opened tracked on the first
                        // load only. A failure leaves the bottom disabled, so the user cannot send.
                        .subscribe(
                            OneToOneChatWindowPresenterFetchRelationShipStatusLambda5(refresh, this, chatChannel, vm),
                            OneToOneChatWindowPresenterFetchRelationShipStatusLambda6(refresh, this, chatChannel)
                        )
                )
            }
        }
    }

    /**
     * Tracks the accept, looks up the opponent's user type for the follow event, then calls
     * fetchBooleanFlag with the channel URL and user guid. On completion it hides the progress
     * bar, reloads the mute info, refetches the relationship and posts
     * ONE_ON_ONE_REQUEST_ACCEPTED. On error it hides the progress bar and posts the mapped error.
     */
    fun acceptChannelInvitation() {
        chatEventHelper.trackMessageRequestInteractedEvent("accept")
        val userId = oneToOneChatChannel?.opponent?.dream11UserId ?: -1
        // Runs independently of the call below, so the follow event is sent whether or not the
        // accept succeeds; a failed profile load reports an empty user type.
        getUserType(userId) {
            chatEventHelper.trackFollowButtonClickedEvent(it)
        }
        oneToOneChatChannel?.let { channel ->
            compositeDisposable.add(socialFeature.fetchBooleanFlag(channel.channelUrl, userGuid ?: "")
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnComplete {
                    showHideProgressBar(false)
                    loadUserMutedInfo()
                    fetchRelationShipStatus(channel.opponent?.dream11UserId ?: -1,
                        channel)
                    socialFeature.postFeatureUpdate(
                        FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_ACCEPTED)
                    )
                }
                .subscribe(OneToOneChatWindowPresenterSamConsumer { OneToOneChatWindowPresenterAcceptChannelInvitationLambda4(it as Boolean) }, Consumer<Throwable> {
                    postError(socialFeature.mapError(it))
                }))
        }
    }

    // Reports the profile's user type name, or an empty string when it can't be loaded.
    private inline fun getUserType(userId: Int, crossinline onUserType: (String) -> Unit) {
        compositeDisposable.add(profileFeature.fetchUserProfile(userId, false)
            .subscribe({
                onUserType(it.user.userType?.name ?: "")
            }, {
                onUserType("")
            }))
    }

    /**
     * Ids that are not integers are ignored.
     */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        userId.toIntOrNull()?.let {
            openUserFullProfile(it)
        }
    }

    /**
     * Same shape as accepting, but success closes the page and posts ONE_ON_ONE_REQUEST_REJECTED;
     * the confirmation popup choice is tracked first.
     */
    fun rejectChannelInvitation() {
        sendRequestConfirmationPopUpEventEvent("yes", "reject_message")
        oneToOneChatChannel?.let { channel ->
            compositeDisposable.add(socialFeature.fetchBooleanFlagAlt(channel.channelUrl, userGuid.orEmpty())
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnComplete {
                    showHideProgressBar(false)
                }
                .subscribe({
                    finishPage()
                    socialFeature.postFeatureUpdate(
                        FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_REJECTED)
                    )
                }, {
                    postError(socialFeature.mapError(it))
                }))
        }
    }

    /**
     * Success closes the page and errors are posted as given; connection status updates are
     * ignored.
     */
    val blockUserResultCallback: BlockUserResultCallback = object : BlockUserResultCallback {
        override fun onSuccess(message: String?) {
            finishPage()
        }

        override fun onError(error: AppError) {
            postError(error)
        }

        override fun onConnectionStatusUpdate(status: MyConnectionStatus?) {
        }
    }

    /**
     * On success the page closes, a CHAT_REQUEST_BLOCK_SUCCESSFULLY event with an empty map goes
     * to the React event bus, and ONE_TO_ONE_USER_BLOCKED is posted. The progress bar is hidden on
     * either outcome.
     */
    fun rejectAndBlockOpponent() {
        sendRequestConfirmationPopUpEventEvent("yes", "block_message")
        oneToOneChatChannel?.let { channel ->
            compositeDisposable.add(socialFeature.declineAndBlock(channel.channelUrl, userGuid
                    ?: "")
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnComplete {
                    showHideProgressBar(false)
                }
                .subscribe({
                    finishPage()
                    ReactEventBus.emit(
                        ReactEvent("CHAT_REQUEST_BLOCK_SUCCESSFULLY"),
                        ReactEventBus.Payload.MapPayload(WritableNativeMap())
                    )
                    socialFeature.postFeatureUpdate(
                        FeatureUpdate(EventType.ONE_TO_ONE_USER_BLOCKED)
                    )
                }, {
                    postError(socialFeature.mapError(it))
                }))
        }
    }

    fun sendRequestConfirmationPopUpEventEvent(selection: String, confirmationType: String) {
        chatEventHelper.trackMessageRequestConfirmationPopUpEvent(selection, confirmationType, sourceNameFromFlowState)
    }

    /**
     * Both dialog methods only track the interaction and post a view event; the reject or block
     * itself is a separate call.
     */
    private fun showRejectInvitationConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("reject")
        postDataViewEvent(DataViewEvent(202, null))
    }

    private fun showBlockUserConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("block")
        postDataViewEvent(DataViewEvent(201, null))
    }

    /**
     * True only while the input bar is the visible bottom view.
     */
    override fun canUserSendMessage(): Boolean = pageVM.shouldShowChatInputbar.get()

    /**
     * Hides all four bottom views, leaving no way to send or act from the bottom.
     */
    internal fun disableBottom() {
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
    }

    /**
     * Action for the declined bars. The event source follows the flow state's screen name:
     * "profile" gives "profile_chat_bottom_bar", "startdm" gives "startdm_chat_bottom_bar", and
     * anything else gives "chat_bottom_bar". A listener for MessageSentSuccessfully is registered
     * before navigating, so the bottom state is refetched after a request is sent. The form's flow
     * state carries the opponent id, or -1, plus the channel URL, member count, operator flag and
     * type, each null without a channel.
     */
    private val openBottomRequestForm: () -> Unit = {
        val eventSource = if (screenNameFromFlowState == "profile") {
            "profile_chat_bottom_bar"
        } else if (screenNameFromFlowState == "startdm") {
            "startdm_chat_bottom_bar"
        } else {
            "chat_bottom_bar"
        }
        chatEventHelper.sendMessageCTAClickedEvent(
            connectionStatus, screenNameFromFlowState
        )
        ReactEventBus.listen(
            ReactEvent("MessageSentSuccessfully"), PromiseImpl(Callback {
                // Only the resolve callback acts; the reject callback is empty.
                refreshUi()
            }, Callback {
            }))

        val state = MessageRequestFormFlowstate(
            oneToOneChatChannel?.opponent?.dream11UserId
                ?: -1, screenNameFromFlowState, eventSource
        )
        state.putExtra("extra_channel_url", oneToOneChatChannel?.channelUrl)
        state.putExtra("extra_channel_member_count", oneToOneChatChannel?.memberCount)
        state.putExtra("extra_is_admin", oneToOneChatChannel?.isUserOperator)
        state.putExtra("extra_channel_type", oneToOneChatChannel?.channelType)

        postDataViewEvent(ChatNavigationEvent(7, state))
    }

    /**
     * Does nothing without a channel; otherwise refetches with refresh=true, subject to the same
     * in-flight guard.
     */
    private fun refreshUi() {
        oneToOneChatChannel?.let {
            fetchRelationShipStatus(
                it.opponent?.dream11UserId ?: -1,
                it
            )
        }
    }

    override fun getSourceNameForEvents(): String = "dm_chat_window"

    /**
     * Runs in this order: publish the minimized-thumbnail update, track the close with the current
     * user status, and resolve the minimize promise if the flow state asks for it. Only then is
     * the minimize flag cleared, so the promise still gets the value set by onMinimizeClick.
     */
    fun onBackPressed() {
        publishFeatureUpdateForThumbnailRetention(chatRetentionType)
        chatEventHelper.trackChatClosedEvent(
            chatCloseSelection,
            numberOfMessagesSent,
            chatOpenedTimestamp,
            sourceNameFromFlowState,
            getUserStatus(oneToOneChatChannel, connectionStatus)
        )
        if (((flowState as? OneToOneChatFlowState)?.shouldResolveMinimizePromise) == true) {
            resolveMinimizePromise(isChatMinimiseClicked)
        }
        setChatMinimiseClicked(false)
    }

    /**
     * Status checks come before channel checks, so a block always wins; for example, BLOCK on an
     * open DM gives "blocked_other_user". A missing channel or status, or a state none of the
     * checks match, gives an empty string. Unlike handleUI, mute is not considered here.
     */
    fun getUserStatus(channel: IOneToOneChatChannel?, status: MyConnectionStatus?): String {
        if (channel == null || status == null) return ""
        if (hasUserBlockedOpponent(status)) return "blocked_other_user"
        if (isUserBlockedByOpponent(status)) return "got_blocked"
        if (isChannelOpenForChatting(channel)) return "normal"
        if (isUserInInvitedState(channel)) return "request_received"
        if (isOpponentInvitedState(channel)) return "request_pending"
        if (hasOpponentRejectedInvitation(channel) || haveBothUnfollowedEachOther(channel)) return "send_follow"
        if (hasUserRejectedInvitation(channel)) return "send_friends"
        return ""
    }

    /**
     * The base cleanup runs first; the two feature-update subscriptions are disposed here because
     * they were never added to compositeDisposable.
     */
    override fun onDestroy() {
        super.onDestroy()
        profileFeatureUpdate?.let {
            it.dispose()
        }
        socialFeatureUpdate?.let {
            it.dispose()
        }
    }

    /**
     * Null when there is no user. Otherwise the opponent's name comes first and the user's team
     * name second, both sanitized and then cut to the configured maximum length.
     */
    override fun getFormattedContestName(): String? {
        return user?.let {
            val team1FullNameSanitised = getSanitizedString(getOpponentName())
            val team2FullNameSanitised = getSanitizedString(it.teamName)
            formatContestName(
                team1FullNameSanitised,
                team2FullNameSanitised,
                o.ResourceUtils.getInteger(com.app.dream11Pro.R.integer.contest_name_max_length)
            )
        }
    }

    /**
     * Each name gets (maxLength - 4) / 2 characters, the 4 leaving room for " vs ". For example,
     * maxLength 25 gives 10: "Mumbai Masters" becomes "Mumbai Mas" and "Ace" stays whole, giving
     * "Mumbai Mas vs Ace". Trimming after the cut can make the result shorter than the limit.
     */
    fun formatContestName(team1FullName: String, team2FullName: String, maxLength: Int): String {
        val nameLength: Int = (maxLength - 4) / 2
        return "${
            team1FullName.substring(
                0,
                nameLength.coerceAtMost(team1FullName.length)
            ).trim()
        } vs ${
            team2FullName.substring(
                0,
                nameLength.coerceAtMost(team2FullName.length)
            ).trim()
        }"
    }

    fun getContestIdFlowState(): String? {
        return (flowState as? OneToOneChatFlowState)?.contestId
    }

    /**
     * Defaults to true when the flow state is not a OneToOneChatFlowState or the flag is null.
     */
    fun getShowMenuBar(): Boolean {
        return (flowState as? OneToOneChatFlowState)?.shouldShowMenuBar ?: true
    }

    /**
     * Unlike the neighbouring getters this uses a hard cast, so flowState must be a
     * OneToOneChatFlowState.
     */
    fun chatRetentionIconVisibility(): Boolean {
        return (flowState as OneToOneChatFlowState).showMinimizeButton()
    }

    /**
     * Null and empty URLs both give false.
     */
    fun hasProfilePic(imageUrl: String?): Boolean {
        return (imageUrl?.isNotEmpty()) ?: false
    }

    /**
     * The flag is set before the event is posted, so a later onBackPressed passes true to the
     * minimize promise.
     */
    override fun onMinimizeClick() {
        setChatMinimiseClicked(true)
        postDataViewEvent(DataViewEvent(204, null))
    }

    override fun onMenuItemClicked() {
        onMoreOptionClicked()
    }

    /**
     * Only posts when the minimize button is shown and a channel is loaded; the update carries the
     * channel URL, its profile URL, the "DM" type and the retention type.
     */
    private fun publishFeatureUpdateForThumbnailRetention(chatRetentionType: Int) {
        if (chatRetentionIconVisibility()) {
            oneToOneChatChannel?.let {
                socialFeature.postFeatureUpdate(
                    ChatSelectedFeatureUpdate(it.channelUrl, it.channelProfileUrl, "DM", chatRetentionType)
                )
            }
        }
    }

    /**
     * Opens the opponent's profile; nothing happens while the channel or its opponent id is
     * missing.
     */
    override fun onToolBarClick() {
        oneToOneChatChannel?.opponent?.dream11UserId?.let { openUserFullProfile(it) }
    }

    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    /**
     * The menu is rebuilt from the current channel and status on each open, so it reflects any
     * state change since the last one.
     */
    fun onMoreOptionClicked() {
        oneToOneChatChannel?.let {
            postDataViewEvent(DataViewEvent(10, getMenuItems(it, connectionStatus)))
        }
    }

    /**
     * With no channel yet the menu counts as visible. Otherwise it is hidden when the flow state
     * turns the menu bar off or when getMenuItems returns no items.
     */
    fun isMenuVisible(): Boolean {
        val channel = oneToOneChatChannel ?: return true
        if ((flowState as? OneToOneChatFlowState)?.shouldShowMenuBar == false) {
            return false
        } else if (getMenuItems(channel, connectionStatus).isEmpty()) {
            return false
        }
        return true
    }

    /**
     * Builds up to three items, in this order. Mute or unmute appears for a DM with both sides
     * joined. Exit appears when the user is joined. Block appears when the user is joined, in the
     * ghost state where the opponent is joined and the user invited, or when blocked by the
     * opponent; that ghost state with a null status yields only block. Every item carries pageVM
     * as its data, which onPopupItemClick matches on.
     */
    fun getMenuItems(channel: IOneToOneChatChannel, status: MyConnectionStatus?): List<PopupMenuItem> {
        val pos = mutableListOf<PopupMenuItem>()
        if (channel.amInJoinedState() && channel.isOpponentInJoinedState() && channel.isDM) {
            // The label follows the current setting: push on offers mute and push off offers
            // unmute, both with type MUTE_NOTIFICATION.
            if (channel.isPushEnabled) {
                pos.add(PopupMenuItem(MUTE_NOTIFICATION, resourceProvider.getString(com.app.dream11Pro.R.string.mute_notifications), com.app.dream11Pro.R.drawable.ic_vector_alarm, pageVM, this))
            } else {
                pos.add(PopupMenuItem(MUTE_NOTIFICATION, resourceProvider.getString(com.app.dream11Pro.R.string.unmute_notifications), com.app.dream11Pro.R.drawable.ic_vector_alarm_silent, pageVM, this))
            }
        }

        if (channel.amInJoinedState()) {
            pos.add(PopupMenuItem(EXIT_CHAT, resourceProvider.getString(com.app.dream11Pro.R.string.exit_chat), com.app.dream11Pro.R.drawable.ic_door_exit, pageVM, this))
        }
        if (channel.amInJoinedState() || hasUserRejectedInvitation(channel) || isUserBlockedByOpponent(status)) {
            pos.add(PopupMenuItem(BLOCK, resourceProvider.getString(com.app.dream11Pro.R.string.block_user), com.app.dream11Pro.R.drawable.d11_ic_block_user__24, pageVM, this))
        }

        return pos
    }

    /**
     * Only items whose data is a OneToOneChatVM are handled here, after the base class has seen
     * the click.
     */
    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        super.onPopupItemClick(popupMenu)
        when (popupMenu.data) {
            is OneToOneChatVM -> {
                when (popupMenu.type) {
                    MUTE_NOTIFICATION -> {
                        oneToOneChatChannel?.let {
                            // Both the tracked value and the request use the inverse of the
                            // current push setting; for example, push on sends false.
                            chatEventHelper.sendMuteEvent(!it.isPushEnabled)
                            it.setPushPreference(!it.isPushEnabled).subscribe({}, { error ->
                                postError(socialFeature.mapError(error))
                            })
                        }
                    }
                    EXIT_CHAT -> {
                        chatEventHelper.sendGroupParticipantLeaveInitiatedEvent()
                        postViewEvent(ViewEvent(SHOW_EXIT_CHAT_BOTTOMSHEET, null))
                    }
                    BLOCK -> {
                        postViewEvent(ViewEvent(SHOW_BLOCK_USER_BOTTOMSHEET, null))
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a user guid. Success tracks the leave and posts the same view event as
     * onBackClicked. Failures post the throwable's raw message rather than a mapped error.
     */
    fun exitChat() {
        sendRequestConfirmationPopUpEventEvent("yes", "exit_chat")
        userGuid?.let {
            compositeDisposable.add(socialFeature.exitChannel(it)
                .doOnComplete {
                    showHideProgressBar(false)
                }
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    chatEventHelper.sendGroupParticipantLeftEvent()
                    postDataViewEvent(DataViewEvent(33, null))
                }, {
                    postError(it.message)
                }))
        }
    }

    /**
     * Sends an empty guid when none is set; on success the relationship is refetched, so the
     * bottom state is chosen again.
     */
    fun unblockAndFollow() {
        compositeDisposable.add(
            profileFeature.unblockAndFollow(userGuid ?: "")
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .doOnComplete {
                    showHideProgressBar(false)
                }
                .subscribe({
                    refreshUi()
                }, {
                    postError(socialFeature.mapError(it))
                })
        )
    }

    /**
     * The extras go to the view in a view event. The tracking event is built inside
     * TaskRunner.execute with the channel URL, the opponent id (or -1 when unknown) and both
     * scores.
     */
    override fun onH2HClicked(selfUserScore: Int, opponentScore: Int, selfTeamName: String, opponentTeamName: String) {
        val extras = mapOf(
            "selfUserScore" to selfUserScore,
            "oppUserScore" to opponentScore,
            "oppUserName" to opponentTeamName,
            "channelUrl" to getChannelUrl()
        )
        TaskRunner.execute {
            val event = H2HBannerClickedEvent(
                ChannelUrl(getChannelUrl()),
                OpponentUserId(
                    oneToOneChatChannel?.opponent?.dream11UserId?.toLong() ?: -1L
                ),
                OpponentScore(opponentScore),
                SelfScore(selfUserScore)
            )

            socialFeature.trackEvent(event)
        }
        postDataViewEvent(DataViewEvent(40, extras))
    }

    /**
     * Type values this presenter uses for popup items (1 to 3) and for the bottom-sheet and
     * ellipsis-visibility events it posts.
     */
    companion object {
        const val EXIT_CHAT: Int = 2
        const val BLOCK: Int = 3
        const val SHOW_EXIT_CHAT_BOTTOMSHEET: Int = 7
        const val SHOW_BLOCK_USER_BOTTOMSHEET: Int = 8
        const val MUTE_NOTIFICATION: Int = 1
        const val UPDATE_ELLIPSES_VISIBILITY: Int = 5
    }
}
