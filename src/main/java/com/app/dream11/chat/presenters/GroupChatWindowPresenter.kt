/*
 * Runs a group chat window. It builds the page view model, reacts once the channel loads, and
 * turns user actions into navigation and data events for the view. When the channel is ready,
 * onChannelReady stores it in groupChatChannel, whose setter copies it into pageVM. It then loads
 * mute info and leaderboard ranks, and, for members only, user status, messages, typing and
 * channel events. Rank data flows through setGroupLeaderBoardData and addLeaderboardItem into
 * UserGlRankVm rows held by the GroupLeaderboardVM. Network calls run on the io scheduler, return
 * on the Android main thread, and are all added to compositeDisposable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupDetailsFlowState
import com.app.dream11.chat.chatflowstates.GroupShareFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupHandler
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.myprofile.miniprofile.MiniProfileBottomSheetFlowState
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import common.formatAmount
import io.reactivex.android.schedulers.AndroidSchedulers
import o.AppFeature
import o.CallbackKey
import o.CallbackRegistry
import o.PresenterDataEvent as DataViewEvent
import common.DateFormatter
import o.DeepLinkingFeature
import o.LeagueListingFeature
import o.LinkPreviewFeature
import o.LinkMetadata
import io.reactivex.Observable
import o.PopupMenuItem
import o.ReactBridgeFeature
import o.DeprecatedSinceApi
import io.reactivex.schedulers.Schedulers
import o.ChatViewModel as SocialFeature
import common.TaskRunner
import o.PresenterDataEvent as ViewEvent

/**
 * Presenter for a group chat screen. It implements the handler interfaces of GroupChatVM, the
 * exit-or-continue prompt, the leaderboard band and each rank row, so those view models call
 * straight back into it.
 */
class GroupChatWindowPresenter(
    chatFeature: IChatFeature,
    linkPreviewFeature: LinkPreviewFeature,
    deepLinkingFeature: DeepLinkingFeature,
    leagueListingFeature: LeagueListingFeature,
    appFeature: AppFeature,
    socialFeature: SocialFeature,
    resourceProvider: DeprecatedSinceApi,
    reactBridgeFeature: ReactBridgeFeature
) :
    BaseChatWindowPresenter<GroupChatVM>(
        chatFeature,
        linkPreviewFeature,
        deepLinkingFeature,
        leagueListingFeature,
        appFeature,
        socialFeature,
        resourceProvider,
        reactBridgeFeature
    ),
    GroupChatVM.Handler,
    ExitOrContinueGroupHandler,
    GroupLeaderboardVM.GroupLeaderboardInteraction,
    UserGlRankVm.Handler {

    /**
     * The window VM is built first because the input bar's enabled stream combines its
     * isChannelReady and connection flags. combineLatest emits only after both sources have
     * emitted, and it yields true only while both are true.
     */
    override fun getVM(): GroupChatVM {
        val windowVM = BaseChatWindowVM(this, this)
        val chatInputbarVM = ChatWindowInputBarVM(
            socialFeature.isGifInGroupsEnabled,
            Observable.combineLatest(
                windowVM.isChannelReady.asObservable(),
                windowVM.isConnectedWithSendbird.asObservable()
            ) { isReady, isConnected ->
                isReady && isConnected
            },
            this,
            this
        )
        val groupLeaderboardVM = GroupLeaderboardVM(
            resourceProvider,
            this
        )
        // The menubar flag falls back to true when flowState is not a GroupChatFlowState.
        return GroupChatVM(
            this,
            windowVM,
            chatRetentionIconVisibility(),
            chatInputbarVM,
            groupLeaderboardVM,
            (flowState as? GroupChatFlowState)?.shouldShowMenubar ?: true,
            resourceProvider
        )
    }

    /**
     * Reads through pageVM, so it must only be called after the page view model exists.
     */
    fun leaderboardRowItemBinding() = pageVM.groupLeaderboardVM.leaderboardRowItemBinding

    fun getLeaderBoardItems(): List<UserGlRankVm> = pageVM.groupLeaderboardVM.leaderboard

    /**
     * flowState must be a BaseChatFlowState, otherwise this cast throws.
     */
    fun getChannelUrl(): String = (flowState as BaseChatFlowState).chatUrl

    /**
     * The identity map lets the group channel stream be typed as Observable<IChatChannel> for the
     * base presenter.
     */
    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getGroupChannelById(getChannelUrl()).map { it }

    /**
     * Needs flowState to be a GroupChatFlowState. The hard cast throws for any other flow state,
     * and getVM and publishFeatureUpdateForThumbnailRetention both call this.
     */
    fun chatRetentionIconVisibility(): Boolean {
        return (flowState as GroupChatFlowState).showMinimizeButton()
    }

    /**
     * Entry point once the channel loads. Mute info and leaderboard ranks are loaded for everyone.
     * A user who has left gets a tracked "exited_group" open, the progress bar hidden and event
     * 33. A member gets status, unread count, connection, messages, typing and channel-event
     * subscriptions. After that, a leaderboard deeplink may open the leaderboard directly.
     * Operator tracking runs in both cases.
     */
    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        // Assigning through the property setter also pushes the channel into pageVM. The cast
        // throws if the channel is not a group channel.
        groupChatChannel = chatChannel as IGroupChatChannel
        (pageVM as GroupChatVM).isUserMemberOfGroup.set(
            groupChatChannel?.hasUserJoinedThisGroup() ?: false
        )
        (pageVM as GroupChatVM).isGroupFrozen.set(chatChannel.isGroupFrozen)
        loadUserMutedInfo()
        loadUserGlRank(getChannelUrl(), chatChannel)
        if (!chatChannel.hasUserJoinedThisGroup()) {
            chatEventHelper.trackChatOpenedEvent(
                sourceNameFromFlowState,
                hasProfilePic = hasProfilePic(chatChannel.channelProfileUrl),
                contestId = getContestIdFlowState(),
                status = "exited_group"
            )
            showHideProgressBar(false)
            postDataViewEvent(DataViewEvent(33, null))
        } else {
            getUserStatus(chatChannel)
            updateUnreadCount(chatChannel, windowVM)
            subscribeForConnectionEvents(windowVM)
            loadInitialMessages(chatChannel, windowVM)
            observeTypingEvents(chatChannel)
            subscribeForChannelEvent()
            if (isGroupLeaderBoardDeeplink()) {
                // -1 is the default for a missing tourId, so the leaderboard opens only when the
                // flow state carries a real tour id.
                val tourId = flowState.getInt("tourId", -1)
                if (tourId != -1)
                    openGroupLeaderboard(
                        "system_message",
                        tourId,
                        selection = "deeplink",
                        scrollPosition = 0,
                        rsId = null
                    )
            }
        }
        // Runs whether or not the user is still a member.
        if (chatChannel.isUserOperator)
            trackAutomaticContestEvent()
    }

    /**
     * Returns early when isGroupLeaderBoardEnable rejects the channel's participant count, so no
     * band is fetched or shown. The s argument is the channel URL passed in from onChannelReady.
     */
    private fun loadUserGlRank(s: String, channel: IChatChannel) {
        if (!isGroupLeaderBoardEnable(channel.participantCount))
            return
        compositeDisposable.add(
            socialFeature.fetchGlRanks(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onUserGlRankSuccess(it)
                    },
                    {
                        onUserGlRankError()
                    }
                )
        )
    }

    /**
     * On a rank fetch failure the band entry point is hidden and no rows are added.
     */
    private fun onUserGlRankError() {
        pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.set(false)
    }

    /**
     * The order is: info sheet check, then rows, then band visibility and its tag handler, then
     * the optional menu entry, then event 41. The band is made visible even when glRanks is null,
     * because setGroupLeaderBoardData then adds nothing.
     */
    fun onUserGlRankSuccess(data: GlRanksQuery.Data) {
        startGroupLeaderboardInfoSheet()
        setGroupLeaderBoardData(data)
        pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.set(true)
        pageVM.groupLeaderboardVM.taggedViewEventHandler.set(TaggedViewEventHandler(socialFeature))
        // The menu entry point is offered when the band has no ranks to show
        if (
            data.glBand?.glRanks.isNullOrEmpty() && shouldShowGlEntryPoint()
        ) {
            pageVM?.shouldShowGlMenuIcon?.set(true)
            pageVM?.taggedViewEventHandler?.set(mTaggedViewEventHandler)
            pageVM?.glIxtelinTag?.set(resourceProvider.getString(R.string.group_leaderboard_tag))
        }
        postDataViewEvent(DataViewEvent(41, null))
    }

    /**
     * Acts only once hasShownGlTagOnce reports true. It then bumps the stored count and posts
     * event 43 with the channel URL, or a blank string when no channel is stored.
     */
    fun startGroupLeaderboardInfoSheet() {
        if (socialFeature.hasShownGlTagOnce()) {
            socialFeature.incrementGlTagCount()
            postDataViewEvent(DataViewEvent(43, groupChatChannel?.channelUrl.orEmpty()))
        }
    }

    /**
     * Null ranks add nothing. A glCount that is null or 0 adds one TYPE_EMPTY row. A glCount of 1
     * builds TYPE_SINGLE_ITEM rows, and anything larger builds TYPE_ITEM rows. Example: glCount 5
     * with three ranks gives three TYPE_ITEM rows plus a view-all row, since 5 > 3. glCount 3
     * gives no view-all row.
     */
    private fun setGroupLeaderBoardData(data: GlRanksQuery.Data) {
        if (data.glBand?.glRanks == null)
            return
        val count = data.glBand.glCount?.toInt() ?: 0
        if (count == 0) {
            showGroupLeaderBoardEmptyState(data.glBand.glRanks)
            return
        }
        // One row is built per rank in the list. The row type depends on glCount, not on the list
        // size.
        data.glBand.glRanks.forEachIndexed { position, rank ->
            val userGlRankVM = if (count == 1) {
                UserGlRankVm(
                    this,
                    resourceProvider,
                    UserGlRankVm.TYPE.TYPE_SINGLE_ITEM,
                    data.glBand.glRanks.size,
                    GL_MAX_ITEMS_GROUP_LEADERBOARD,
                    position
                )
            } else {
                UserGlRankVm(
                    this,
                    resourceProvider,
                    UserGlRankVm.TYPE.TYPE_ITEM,
                    data.glBand.glRanks.size,
                    GL_MAX_ITEMS_GROUP_LEADERBOARD,
                    position
                )
            }
            addLeaderboardItem(rank, userGlRankVM, position)
        }
        val shouldShowViewAll = count > GL_MAX_ITEMS_GROUP_LEADERBOARD
        if (shouldShowViewAll) {
            showViewAll(count)
        }
        // The tracking call is handed to TaskRunner rather than run inline.
        TaskRunner.execute {
            chatEventHelper.trackGlBandLoaded(
                data.glBand.glRanks.size,
                shouldShowViewAll
            )
        }
    }

    /**
     * Fills one row VM from a rank and appends it to the leaderboard. If no game config matches
     * the rank's wlsId, the row is dropped without notice.
     */
    private fun addLeaderboardItem(
        rank: GlRanksQuery.GlRank,
        userGlRankVM: UserGlRankVm,
        position: Int,
    ) {
        val gameConfig = socialFeature.getGameByWlsId(rank.wlsId.toString())
        gameConfig ?: return
        val glPotStatus = getGlPotStatus(
            rank.rsStatus,
            rank.glPotAmountInfo?.amountWon?.amount,
            rank.glPotAmountInfo?.currentPot?.amount
        )
        val glPotWinning = getGlPotWinning(
            rank.rsStatus,
            rank.glPotAmountInfo?.amountWon?.amount,
            rank.glPotAmountInfo?.currentPot?.amount
        )
        // The rank status and amounts here decide the pot text, the winnings text and the icon via
        // the three helpers below. Missing amounts count as 0.0.
        val glBandIcon = getGlBandIcon(rs = rank.rsStatus, rank.glPotAmountInfo?.amountWon?.amount)
        userGlRankVM.data = rank
        userGlRankVM.backgroundShape = userGlRankVM.getBackgroundResource(position)
        userGlRankVM.tourName = userGlRankVM.getTourName( rank.rank, rank.tourName)
        userGlRankVM.rank = userGlRankVM.getRank(rank.rank)
        userGlRankVM.sportIcon = gameConfig.iconImage
        userGlRankVM.rankArrowVisibility = userGlRankVM.getRankArrowVisibility(rank.rankChange)
        userGlRankVM.rankArrow = userGlRankVM.getRankArrow(rank.rankChange)
        userGlRankVM.rankArrowColor = userGlRankVM.getArrowColor()
        // Example: a LIVE rank with currentPot 0 gets null status and null winnings, so this is
        // false even with incentivisation enabled.
        userGlRankVM.showIncentivisation = (
            rank.incentivisationEnabled && (glPotStatus != null || glPotWinning != null)
        )
        // Unlike the two flags around it, this ignores incentivisationEnabled.
        userGlRankVM.potStatusVisibility = glPotStatus.isNullOrEmpty().not()
        // A COMPLETED rank with no winnings still gets the no-winnings text, so this can be true
        // without any amount won.
        userGlRankVM.showWinningsPot = (
            rank.incentivisationEnabled && glPotWinning != null
        )
        userGlRankVM.glPotDesc = glPotStatus
        userGlRankVM.glPotAmount = glPotWinning
        userGlRankVM.glBandIcon = glBandIcon
        pageVM.groupLeaderboardVM.addLeaderboardItem(userGlRankVM)
    }

    /**
     * The earn icon appears only for COMPLETED with amountWon above zero. Every other case, null
     * status included, uses the pot icon.
     */
    private fun getGlBandIcon(
        rs: GlRsStatus?,
        amountWon: Double?,
    ): Int {
        return when (rs) {
            GlRsStatus.COMPLETED -> {
                if ((amountWon ?: 0.0) > 0)
                    R.drawable.earn
                else R.drawable.gl_pot_icon
            }
            else -> {
                R.drawable.gl_pot_icon
            }
        }
    }

    /**
     * LIVE with currentPot 250.0 returns "₹" followed by formatAmount(250.0). LIVE with a zero or
     * null pot returns null. COMPLETED with amountWon above zero returns the rupee amount,
     * otherwise the no-winnings string. Any other status, null included, returns null.
     */
    private fun getGlPotWinning(
        rs: GlRsStatus?,
        amountWon: Double?,
        currentPot: Double?,
    ): String? {
        return when (rs) {
            GlRsStatus.LIVE -> {
                if ((currentPot ?: 0.0) > 0)
                    "₹" + (formatAmount(currentPot ?: 0.0))
                else null
            }
            GlRsStatus.COMPLETED -> {
                if ((amountWon ?: 0.0) > 0)
                    "₹" + (formatAmount(amountWon ?: 0.0))
                else resourceProvider.getString(R.string.gl_pot_no_winnings)
            }
            else -> null
        }
    }

    /**
     * Only COMPLETED is checked against amountWon. Every other status, null included, is checked
     * against currentPot, and a positive pot yields the live status text. Example: COMPLETED with
     * amountWon 0 returns null.
     */
    private fun getGlPotStatus(
        rs: GlRsStatus?,
        amountWon: Double?,
        currentPot: Double?,
    ): String? {
        if (rs == GlRsStatus.COMPLETED) {
            if ((amountWon ?: 0.0) > 0) {
                return resourceProvider.getString(R.string.gl_pot_status_won)
            }
        } else {
            if ((currentPot ?: 0.0) > 0) {
                return resourceProvider.getString(R.string.gl_pot_status_live)
            }
        }
        return null
    }

    /**
     * Appends a TYPE_VIEW_ALL row after the rank rows, carrying the full glCount rather than the
     * number of rows shown.
     */
    private fun showViewAll(count: Int) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(
                this,
                resourceProvider,
                UserGlRankVm.TYPE.TYPE_VIEW_ALL,
                count,
                GL_MAX_ITEMS_GROUP_LEADERBOARD,
                0
            )
        )
    }

    /**
     * Adds a single TYPE_EMPTY row sized by the ranks list that came back.
     */
    private fun showGroupLeaderBoardEmptyState(glRanks: List<GlRanksQuery.GlRank>) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(
                this,
                resourceProvider,
                UserGlRankVm.TYPE.TYPE_EMPTY,
                glRanks.size,
                GL_MAX_ITEMS_GROUP_LEADERBOARD,
                0
            )
        )
    }

    /**
     * mapError turns the throwable into an error model. A resource-not-found code posts event 33
     * with no error shown. Any other error is posted and also clears the leaderboard deeplink
     * flag.
     */
    override fun onChannelError(e: Throwable) {
        val error = linkPreviewFeature.mapError(e)
        if (error.errorCode == chatFeature.getResourceNotFoundErrorCode()) {
            postDataViewEvent(DataViewEvent(33, null))
        } else {
            postError(error)
            setGroupLeaderBoardDeeplink(false)
        }
    }

    fun trackAutomaticContestEvent() {
        chatEventHelper.trackAutomaticContestEvent()
    }

    /**
     * Event 10 carries the freshly built menu list.
     */
    fun onMoreOptionClicked() {
        val popUpMenus = getMenuItems()
        postDataViewEvent(DataViewEvent(10, popUpMenus))
    }

    /**
     * Built as [13, 5]. With a channel, the mute toggle 6 goes in at index 1, giving [13, 6, 5].
     * Adding 24 at index 0 then gives [24, 13, 6, 5]. Without a channel the result is [24, 13, 5].
     */
    private fun getMenuItems(): List<PopupMenuItem> {
        val popUpMenus = mutableListOf(
            PopupMenuItem(
                13,
                resourceProvider.getString(R.string.share_group_link),
                R.drawable.ic_link,
                null,
                this
            ),
            PopupMenuItem(
                5,
                resourceProvider.getString(R.string.group_details),
                R.drawable.ic_account_group,
                null,
                this
            )
        )
        if (groupChatChannel != null) {
            // When push is off, the toggle is labelled unmute, and when push is on it is labelled
            // mute.
            if (!groupChatChannel!!.isPushEnabled) {
                popUpMenus.add(
                    1,
                    PopupMenuItem(
                        6,
                        resourceProvider.getString(R.string.unmute_notifications),
                        R.drawable.ic_vector_alarm_silent,
                        null,
                        this
                    )
                )
            } else {
                popUpMenus.add(
                    1,
                    PopupMenuItem(
                        6,
                        resourceProvider.getString(R.string.mute_notifications),
                        R.drawable.ic_vector_alarm,
                        null,
                        this
                    )
                )
            }
        }
        popUpMenus.add(
            0,
            PopupMenuItem(
                24,
                resourceProvider.getString(R.string.add_participants),
                R.drawable.ic_vector_add,
                null,
                this
            )
        )
        return popUpMenus
    }

    /**
     * Navigates with a blank channel URL when no channel is stored.
     */
    fun openGroupDetails() {
        postDataViewEvent(
            ChatNavigationEvent(
                1,
                GroupDetailsFlowState(groupChatChannel?.channelUrl ?: "")
            )
        )
    }

    /**
     * Event 31 is posted before navigating.
     */
    override fun onGroupDetailsRequested() {
        postDataViewEvent(DataViewEvent(31, null))
        openGroupDetails()
    }

    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        // The base handler runs first for every item. The cases below only add group-specific
        // actions.
        super.onPopupItemClick(popupMenu)
        // 13: share, 6: mute toggle, 5: group details, 24: add participants
        when (popupMenu.type) {
            13 -> {
                chatEventHelper.sendGroupShareEvent("chat_window")
                // Event 11 is posted even when openShare then skips navigation because the URL is
                // empty.
                postViewEvent(ViewEvent(11, null))
                openShare()
            }
            6 -> {
                // Both calls pass the negated push flag (the new push setting), so the value is
                // false when push is currently enabled. With no channel both calls pass false.
                chatEventHelper.sendMuteEvent(groupChatChannel?.isPushEnabled?.not() ?: false)
                onPushSettingChanged(groupChatChannel?.isPushEnabled?.not() ?: false)
            }
            5 -> {
                openGroupDetails()
            }
            24 -> {
                // Add participants does nothing until a channel is stored.
                groupChatChannel?.let {
                    postDataViewEvent(
                        ChatNavigationEvent(
                            3,
                            AddParticipantsFlowState(
                                it.channelUrl,
                                "chat_window",
                                true
                            )
                        )
                    )
                }
            }
        }
    }

    fun trackProfilePictureClickedEvent(source: String, userId: Int) {
        chatEventHelper.trackProfilePictureClickedEvent(source, userId)
    }

    /**
     * Reads the URL from flowState, not from the stored channel, and navigates only when it is
     * non-empty.
     */
    private fun openShare() {
        if (getChannelUrl().isNotEmpty()) {
            postDataViewEvent(
                ChatNavigationEvent(
                    2,
                    GroupShareFlowState(getChannelUrl(), "chat_window")
                )
            )
        }
    }

    /**
     * Fetches the group again by URL and applies the push setting to that instance. Only
     * ErrorModel failures are tracked, together with the chat URL. Both outcomes are then
     * swallowed, so nothing here updates the menu or the VM.
     */
    fun onPushSettingChanged(isMuted: Boolean) {
        compositeDisposable.add(chatFeature.getGroupById(getChannelUrl())
            .flatMap {
                (it as IGroupChatChannel).updatePushSettings(isMuted)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                if (it is ErrorModel) {
                    chatEventHelper.sendGroupMuteFailed(
                        it,
                        (flowState as? BaseChatFlowState)?.chatUrl
                    )
                }
            }
            .subscribe({ }, { }))
    }

    /**
     * Does nothing without a stored channel. The progress bar shows on subscribe and hides on each
     * emission or on error. Errors are mapped and posted. The fixed reason text and the ban time
     * from chatFeature go with the request, and success is tracked as a removal event.
     */
    fun removeUser(userId: String) {
        if (groupChatChannel != null) {
            compositeDisposable.add(
                groupChatChannel!!.removeUser(
                    userId,
                    "Removed by group admin",
                    chatFeature.getUserBanTime().toInt()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { showHideProgressBar(true) }
                    .doOnNext { showHideProgressBar(false) }
                    .doOnError {
                        postError(linkPreviewFeature.mapError(it))
                        showHideProgressBar(false)
                    }
                    .subscribe({
                        chatEventHelper.sendUserRemovedEvent(userId)
                    }, {
                    })
            )
        }
    }

    /**
     * Band clicks always open with selection "gl_band".
     */
    override fun onGroupLeaderboardRequested(
        source: String,
        userRank: Int?,
        tourName: String?,
        tourId: Int,
        rankChange: RankChange?,
        scrollPosition: Int,
        rsId: Int?,
    ) {
        openGroupLeaderboard(
            source,
            tourId,
            userRank,
            tourName,
            rankChange,
            "gl_band",
            scrollPosition,
            rsId
        )
    }

    /**
     * With a channel, posts event 301 with groupId, tourId, bannerUrl and rsId (which may be null)
     * and tracks the click. Without one, it only clears the deeplink flag. It returns true in both
     * cases.
     */
    override fun openGroupLeaderboard(
        source: String,
        tourId: Int,
        userRank: Int?,
        tourName: String?,
        rankChange: RankChange?,
        selection: String,
        scrollPosition: Int,
        rsId: Int?,
    ): Boolean {
        groupChatChannel?.let { channel ->
            postDataViewEvent(
                DataViewEvent(
                    301,
                    mapOf(
                        "groupId" to channel.channelUrl,
                        "tourId" to tourId,
                        "bannerUrl" to socialFeature.groupLeaderboardBannerImage,
                        "rsId" to rsId
                    )
                )
            )
            chatEventHelper.trackGroupLeaderboardButtonClicked(
                source,
                userRank,
                tourName,
                tourId,
                rankChange,
                scrollPosition,
                selection
            )
        } ?: setGroupLeaderBoardDeeplink(false)
        return true
    }

    /**
     * Fetches the current user's status in this channel. Both success and failure go on to record
     * a chat-opened event with the profile-picture flag.
     */
    fun getUserStatus(
        chatChannel: IChatChannel,
    ) {
        compositeDisposable.add(
            socialFeature.fetchUserStatus(
                chatChannel.channelUrl,
                appFeature.userId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onUserStatusSuccess(it, hasProfilePic(chatChannel.channelProfileUrl))
                    },
                    {
                        onUserStatusFailure(hasProfilePic(chatChannel.channelProfileUrl))
                    }
                )
        )
    }

    /**
     * False for null or empty URLs.
     */
    private fun hasProfilePic(s: String?): Boolean {
        return s != null && s.isNotEmpty()

    }

    /**
     * The exit-or-continue prompt is shown only when data, getUserStatus, inviterId and teamName
     * are all non-null and status is true. Every other case, such as status false or a missing
     * teamName, falls through to onUserStatusFailure, which tracks the open and hides the prompt.
     */
    fun onUserStatusSuccess(data: GetUserStatusQuery.Data?, hasProfilePic: Boolean) {
        var errorOccurred = true
        data?.getUserStatus?.let { getUserStatus ->
            getUserStatus.inviterId?.let { inviterId ->
                getUserStatus.teamName?.let { teamName ->
                    if (getUserStatus.status) {
                        chatEventHelper.trackChatOpenedEvent(
                            sourceNameFromFlowState,
                            getUserStatus.status,
                            hasProfilePic,
                            getContestIdFlowState(),
                            getUserInputBarStatus()
                        )
                        chatWindowVM.exitOrContinueGroupVM.set(
                            ExitOrContinueGroupVM(
                                this@GroupChatWindowPresenter,
                                resourceProvider,
                                inviterId,
                                teamName,
                                getUserStatus.status
                            )
                        )
                        chatWindowVM.shouldShowExitAndContinueBtn.set(true)
                        errorOccurred = false
                    }
                }
            }
        }
        if (errorOccurred) {
            onUserStatusFailure(hasProfilePic)
        }
    }

    /**
     * Tracks the open without a status flag and resets the prompt VM and button, so a prompt from
     * an earlier result does not stay visible.
     */
    private fun onUserStatusFailure(hasProfilePic: Boolean) {
        chatEventHelper.trackChatOpenedEvent(
            sourceNameFromFlowState,
            hasProfilePic = hasProfilePic,
            contestId = getContestIdFlowState(),
            status = getUserInputBarStatus()
        )
        chatWindowVM.exitOrContinueGroupVM.set(null)
        chatWindowVM.shouldShowExitAndContinueBtn.set(false)
    }

    /**
     * Event 28 carries the current prompt VM, which can be null.
     */
    override fun onGroupExitClicked() {
        chatEventHelper.sendExitGroupPopUpClickedEvent("exit")
        val vm = chatWindowVM.exitOrContinueGroupVM.get()
        postDataViewEvent(DataViewEvent(28, vm))
    }

    /**
     * Marks the user as continuing before tracking the click. updateUserStatus also hides the
     * prompt.
     */
    override fun onContinueClicked() {
        updateUserStatus()
        chatEventHelper.sendExitGroupPopUpClickedEvent("continue")
    }

    /**
     * Event 31 is posted first, even when userId is not numeric; a non-numeric id then stops here.
     * Admins fetch member info so the sheet can offer removal. If that fetch fails, the sheet
     * opens without member info.
     */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        postDataViewEvent(DataViewEvent(31, null))
        val teamId = userId.toIntOrNull() ?: return
        if (isCurrentUserAdmin()) {
            val observable =
                groupChatChannel?.getGroupMemberInfo(userId, userTeamName)
            if (observable != null) {
                compositeDisposable.add(
                    observable.subscribe(
                        {
                            openMiniProfile(teamId, it)
                        }, {
                            openMiniProfile(teamId)
                        }
                    )
                )
            }
        } else {
            openMiniProfile(teamId)
        }
    }

    /**
     * Both callbacks are registered under fixed keys before navigating, so the mini profile sheet
     * can reach them. The second Callback given to each PromiseImpl is an empty reject handler.
     */
    private fun openMiniProfile(teamId: Int, user: IGroupUser? = null) {
        trackProfilePictureClickedEvent("chat_window", teamId)
        CallbackRegistry.register(CallbackKey("addOrRemoveGroupAdmin"), PromiseImpl(
            Callback { value ->
                if (value.isNotEmpty()) {
                    when (val map = value.firstOrNull()) {
                        is WritableNativeMap -> {
                            postDataViewEvent(
                                DataViewEvent(
                                    44,
                                    mapOf(
                                        "userId" to map.getInt("userId"),
                                        "userName" to (map.getString("userName") ?: ""),
                                        "isGroupAdmin" to map.getBoolean("isGroupAdmin")
                                    )
                                )
                            )
                        }
                    }
                }
            }, object : Callback {
                override fun invoke(p1: Array<out Any>?) {
                }
            }
        ))
        CallbackRegistry.register(CallbackKey("removeUserCallbackKey"), PromiseImpl(
            Callback { value ->
                if (value.isNotEmpty()) {
                    // A null userId in the map skips removal. Otherwise the id is passed to
                    // removeUser as a string.
                    when (val map = value.firstOrNull()) {
                        is WritableNativeMap -> {
                            (mapOf(
                                "userId" to map.getString("userId")
                            )["userId"] as Serializable?)?.let {
                                removeUser(it.toString())
                            }
                        }
                    }
                }
            }, object : Callback {
                override fun invoke(p1: Array<out Any>?) {
                }
            }
        ))
        postDataViewEvent(
            ChatNavigationEvent(
                4,
                MiniProfileBottomSheetFlowState(
                    teamId = teamId,
                    source = "chat_window",
                    showRemoveFromGroupBtn = isCurrentUserAdmin() && (user?.hasMemberJoined
                        ?: false),
                    chatUrl = groupChatChannel?.channelUrl ?: "",
                    isGroupUserAdmin = user?.isAdmin,
                    removeUserCallback = "removeUserCallbackKey"
                )
            )
        )
    }

    /**
     * Sending a message also counts as continuing, so any pending prompt is resolved once the base
     * send has been issued.
     */
    override fun onSendTextMessageRequested(message: String?, mentionList: LinkMetadata?) {
        super.onSendTextMessageRequested(message, mentionList)
        updateUserStatus()
    }

    /**
     * Same as text messages: an image send resolves any pending exit-or-continue prompt.
     */
    override fun sendImageMessageToGroup(filePath: String, message: String?) {
        super.sendImageMessageToGroup(filePath, message)
        updateUserStatus()
    }

    /**
     * A contest shared into the group also resolves any pending prompt.
     */
    override fun sendCreatedContestInGroup(
        contestInfo: ContestJoinInfo,
        channel: IChatChannel,
        contestCreationSource: String,
    ) {
        super.sendCreatedContestInGroup(contestInfo, channel, contestCreationSource)
        updateUserStatus()
    }

    fun getContestIdFlowState(): String? {
        return (flowState as? GroupChatFlowState)?.contestId
    }

    /**
     * Acts only while the prompt button is shown. It sends CONTINUE with the inviter id when both
     * the prompt VM and the channel exist. The button and VM are cleared regardless of whether the
     * request was sent, and the request result is ignored, so each prompt is resolved at most
     * once.
     */
    fun updateUserStatus() {
        if (chatWindowVM.shouldShowExitAndContinueBtn.get() == true) {
            val vm = chatWindowVM.exitOrContinueGroupVM.get() as ExitOrContinueGroupVM?
            vm?.let {
                groupChatChannel?.let {
                    compositeDisposable.add(
                        getUpdateUserStatusObservable(
                            it.channelUrl,
                            StatusType.CONTINUE,
                            vm.invitorId
                        )
                            .subscribe(
                                {
                                },
                                {
                                }
                            )
                    )
                }
            }
            chatWindowVM.shouldShowExitAndContinueBtn.set(false)
            chatWindowVM.exitOrContinueGroupVM.set(null)
        }
    }

    /**
     * Shared by updateUserStatus and exitGroup. The status update runs on io and its result
     * returns on the main thread.
     */
    private fun getUpdateUserStatusObservable(
        s: String,
        type: StatusType,
        i: Int,
    ) =
        socialFeature.updateUserStatus(
            s,
            type, i
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun onExitGroupClicked() {
        chatEventHelper.sendGroupParticipantLeftEvent()
        exitGroup(StatusType.EXIT)
    }

    fun onExitAndBlockClicked(invitorId: Int) {
        chatEventHelper.sendGroupExitBlockConfirmedEvent(invitorId.toString())
        exitGroup(StatusType.BLOCKANDEXIT)
    }

    fun onPopUpCancelClicked() {
        chatEventHelper.sendExitGroupPopupCanceledEvent()
        updateUserStatus()
    }

    /**
     * Needs the prompt VM for the inviter id; without it, or without a channel, nothing happens.
     * The status update is chained after leaveGroup emits. The progress bar is hidden on emission
     * or error, and the screen closes on both success and failure.
     */
    fun exitGroup(statusType: StatusType) {
        val vm = chatWindowVM.exitOrContinueGroupVM.get() as ExitOrContinueGroupVM?
        if (vm != null) {
            groupChatChannel?.let { groupChatChannel ->
                compositeDisposable.add(
                    groupChatChannel.leaveGroup()
                        .doOnSubscribe {
                            showHideProgressBar(true)
                        }
                        .flatMap {
                            getUpdateUserStatusObservable(
                                groupChatChannel.channelUrl,
                                statusType,
                                vm.invitorId
                            )
                        }
                        .doOnNext {
                            showHideProgressBar(false)
                        }
                        .doOnError {
                            showHideProgressBar(false)
                        }
                        .subscribe(
                            {
                                closeScreenOnGroupExit()
                            },
                            {
                                closeScreenOnGroupExit()
                            }
                        )
                )
            }
        }
    }

    fun closeScreenOnGroupExit() {
        postDataViewEvent(DataViewEvent(8, null))
    }

    /**
     * Fetches mute details only when the channel reports the user as muted. Otherwise the VM's
     * mute fields are left as they are.
     */
    fun loadUserMutedInfo() {
        groupChatChannel?.let { groupChatChannel ->
            if (groupChatChannel.isUserMuted) {
                compositeDisposable.add(
                    groupChatChannel.currentUserMuteInfo
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { muteInfo: MuteInfo ->
                                onUserMuteInfoSuccess(muteInfo)
                            },
                            { t: Throwable ->
                                onUserMuteInfoFailure(t)
                            }
                        )
                )
            }
        }
    }

    fun onUserMuteInfoSuccess(muteInfo: MuteInfo) {
        // A non-positive end time counts as not muted even if isMuted is true. For
        // example, endAt 0 clears the flag and the date.
        if (muteInfo.isMuted && muteInfo.endAt > 0) {
            (pageVM as GroupChatVM).userMuteEndDate.set(
                DateFormatter.format(muteInfo.endAt)
            )
            (pageVM as GroupChatVM).isUserMuted.set(true)
        } else {
            (pageVM as GroupChatVM).isUserMuted.set(false)
            (pageVM as GroupChatVM).userMuteEndDate.set("")
        }
    }

    /**
     * Clears the mute state on any failure, but only ErrorModel failures show a message.
     */
    fun onUserMuteInfoFailure(t: Throwable) {
        (pageVM as GroupChatVM).isUserMuted.set(false)
        (pageVM as GroupChatVM).userMuteEndDate.set("")
        if (t is ErrorModel) {
            postError(t.error.message)
        }
    }

    /**
     * Event 20 carries the guidelines URL, and the open is tracked with the flow-state source.
     */
    override fun onKnowMoreClick() {
        val guidelineUrl = chatFeature.getCommunityGuidelinesUrl()
        postDataViewEvent(DataViewEvent(20, guidelineUrl))
        chatEventHelper.trackCommunityGuidelinesOpenedEvent(sourceFromFlowState)
    }

    /**
     * The flag set here is read by onBackPressed to resolve the minimise promise and is reset
     * there.
     */
    override fun onMinimizeClick() {
        setChatMinimiseClicked(true)
        postDataViewEvent(DataViewEvent(204, null))
    }

    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    override fun onMenuItemClicked() {
        onMoreOptionClicked()
    }

    override fun onGLMenuItemClicked() {
        onStartGroupLeaderboardClick()
    }

    /**
     * Publishes only when the retention icon is visible and a channel is stored, tagging the
     * update as "GROUP_CHAT" with the given interval.
     */
    private fun publishFeatureUpdateForThumbnailRetention(interval: Int) {
        if (chatRetentionIconVisibility()) {
            groupChatChannel?.let {
                socialFeature.postFeatureUpdate(
                    ChatSelectedFeatureUpdate(
                        it.channelUrl,
                        it.channelProfileUrl,
                        "GROUP_CHAT",
                        interval
                    )
                )
            }
        }
    }

    /**
     * A null observable value counts as allowed.
     */
    override fun canUserSendMessage() = (pageVM as GroupChatVM).canUserSendMessage.get() ?: true

    /**
     * FREEZE is applied only when the stored channel reports the user as not an operator; with no
     * stored channel the comparison is false and the freeze is ignored. UNFREEZE applies to
     * everyone. MUTE reloads mute info. Each handled case replaces the stored channel with the
     * event's channel, or with null if it is not a group channel. Other events are ignored.
     */
    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        when {
            event == ChannelEvent.FREEZE && groupChatChannel?.isUserOperator == false -> {
                groupChatChannel = (channel as? IGroupChatChannel)
                (pageVM as GroupChatVM).isGroupFrozen.set(true)
            }

            event == ChannelEvent.UNFREEZE -> {
                groupChatChannel = (channel as? IGroupChatChannel)
                (pageVM as GroupChatVM).isGroupFrozen.set(false)
            }

            event == ChannelEvent.MUTE -> {
                groupChatChannel = (channel as? IGroupChatChannel)
                loadUserMutedInfo()
            }
        }
    }

    /**
     * Being able to send wins over the frozen state. "admin_disabled" is reported only when
     * sending is blocked and the group is frozen; otherwise the status is blank.
     */
    private fun getUserInputBarStatus(): String {
        return when {
            canUserSendMessage() -> "normal"

            (pageVM as GroupChatVM).isGroupFrozen.get() == true -> "admin_disabled"
            else -> ""
        }
    }

    /**
     * The order is: publish the retention update, track the close, resolve the minimise promise
     * only when the flow state asks for it, then reset the minimise flag for the next open.
     */
    fun onBackPressed() {
        publishFeatureUpdateForThumbnailRetention(chatRetentionType)
        chatEventHelper.trackChatClosedEvent(
            chatCloseSelection, numberOfMessagesSent, chatOpenedTimestamp,
            sourceNameFromFlowState,
            getUserInputBarStatus()
        )
        if ((flowState as? GroupChatFlowState)?.shouldResolveMinimizePromise == true)
            resolveMinimizePromise(isChatMinimiseClicked)
        setChatMinimiseClicked(false)
    }

    /**
     * Defaults to visible when flowState is not a GroupChatFlowState.
     */
    fun isMenuVisible(): Boolean {
        return (flowState as? GroupChatFlowState)?.shouldShowMenubar ?: true
    }

    fun sendGroupParticipantRemoveInitiatedEvent(userId: String) {
        chatEventHelper.sendUserRemoveInitiatedEvent(userId)
    }

    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        chatEventHelper.sendGroupAdminConfirmationPopupEvent(selection, confirmationType)
    }

    /**
     * The "yes" confirmation is tracked before the request. A success that is false or null stays
     * silent. On error, the failure is tracked, the one msgCode checked here shows the admin-limit
     * warning, and any other code shows its message text as an error.
     */
    fun makeUserAdmin(userId: String, teamName: String) {
        sendGroupAdminConfirmationPopupEvent(
            "yes",
            "GroupAdminAdditionFlow"
        )
        groupChatChannel?.let { channel ->
            compositeDisposable.add(
                socialFeature.makeGroupAdmin(
                    userId,
                    channel.channelUrl
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            it.addAdminInGroup?.success?.let { success ->
                                if (success) {
                                    chatEventHelper.sendGroupAdminChangedEvent("added", userId)
                                    postSuccessMessage(
                                        resourceProvider.getString(
                                            R.string.made_group_admin,
                                            teamName
                                        )
                                    )
                                }
                            }
                        },
                        {
                            val errorModel = socialFeature.getErrorModel(it)
                            chatEventHelper.sendGroupAdminFlowErrorEvent(
                                "added",
                                userId,
                                errorModel.error.msgCode,
                                errorModel.error.msgText
                            )
                            if (errorModel.error.msgCode == "MG1066") {
                                postWarningMessage(
                                    resourceProvider.getString(R.string.group_admin_limit_reached)
                                )
                            } else {
                                postError(errorModel.error.msgText)
                            }
                        }
                    ))
        }
    }

    /**
     * Mirrors makeUserAdmin for removal, except that every error shows its message text. No code
     * gets a special warning.
     */
    fun removeGroupAdmin(userId: String, teamName: String) {
        sendGroupAdminConfirmationPopupEvent(
            "yes",
            "GroupAdminRemovalFlow"
        )
        groupChatChannel?.let { channel ->
            compositeDisposable.add(
                socialFeature.removeAdmin(
                    userId,
                    channel.channelUrl
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            it.removeAdminFromGroup?.success?.let { success ->
                                if (success) {
                                    chatEventHelper.sendGroupAdminChangedEvent("removed", userId)
                                    postSuccessMessage(
                                        resourceProvider.getString(
                                            R.string.removed_group_admin,
                                            teamName
                                        )
                                    )
                                }
                            }
                        },
                        {
                            val errorModel = socialFeature.getErrorModel(it)
                            chatEventHelper.sendGroupAdminFlowErrorEvent(
                                "removed",
                                userId,
                                errorModel.error.msgCode,
                                errorModel.error.msgText
                            )
                            postError(errorModel.error.msgText)
                        }
                    ))
        }
    }

    /**
     * Only PODIUM and VIEW_ALL clicks are tracked. Event 42 is posted for every source, with the
     * channel URL or a blank string.
     */
    override fun startMultiTour(source: UserGlRankVm.Handler.ViewALLSource) {
        when (source) {
            UserGlRankVm.Handler.ViewALLSource.PODIUM -> chatEventHelper.trackGlPodiumClicked()
            UserGlRankVm.Handler.ViewALLSource.VIEW_ALL -> chatEventHelper.trackViewAllClicked()
            else -> Unit
        }
        val channelbUrl = groupChatChannel?.channelUrl ?: ""
        postDataViewEvent(DataViewEvent(42, channelbUrl))
    }

    /**
     * Tracks only the first scroll for the lifetime of this presenter, since the flag is never
     * reset.
     */
    fun onBandScrolled() {
        if (!glBandScrolled) {
            glBandScrolled = true
            chatEventHelper.trackScrolledEvent()
        }
    }

    /**
     * The setter copies every assignment, null included, into pageVM, so pageVM must exist before
     * the channel is set.
     */
    var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            field = value
            pageVM.groupChatChannel = field
        }
    /**
     * Passed to every row VM. The view-all row appears only when glCount is above this value.
     */
    val GL_MAX_ITEMS_GROUP_LEADERBOARD = 3
    var glBandScrolled = false
    /**
     * Handler attached to the page's tag when the menu entry point is shown. The band gets its own
     * instance in onUserGlRankSuccess.
     */
    private val mTaggedViewEventHandler: TaggedViewEventHandler =
        TaggedViewEventHandler(socialFeature)
}
