/*
 * Drives a chat list screen: it connects to chat, loads groups page by page through a
 * GroupListQuery, fills the ChatListVM list and sends numbered view events (scroll, popups, open
 * chat, user picker) for the view to act on. A load goes loadChatList → connectChat →
 * initializeGroupListQuery → fetchGroupList → onListLoadSuccess or onListLoadFailure, and
 * resetData disconnects and clears the loading flags on each outcome. Lifecycle callbacks connect
 * on start, reloading when chat was disconnected or the list is empty, and dispose and disconnect
 * on stop. Realtime subscriptions share realTimeUpdatesListeners: a reconnection or a new group
 * reloads the list, and request changes refresh only the pending-request carousel.
 */
package com.app.dream11.chat.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.event.EventType
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import base.BasePresenter
import common.ChatEvents
import common.FlowOperationListener as ChatListListener
import common.ContactSyncFeature
import common.CountProperty
import o.GroupListLoadFailed as ErrorEvent
import o.ErrorFeatureResponse as ErrorMessage
import o.CallbackKey as EventKey
import common.FabClickEvent
import o.CallbackRegistry as FeatureAccess
import o.ErrorCode as HttpCodeProperty
import analytics.ErrorMessage as MessageProperty
import o.SelectionInfo as PageProperty
import app.ChatCarouselScrolled as PageViewEvent
import common.PerformanceEvent
import o.PopupMenuItem as PopupItem
import o.PopupItemClickListener
import o.DeprecatedSinceApi
import o.ChatViewModel as SocialFeature
import o.SourceProperty
import com.app.dream11.chat.presenters.TaggedViewEventHandler
import common.TaskRunner
import o.PresenterDataEvent as ViewEvent
import common.CrashLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class ChatListPresenter(
        private val listener: ChatListListener,
        private val chatFeature: IChatFeature,
        private val socialFeature: SocialFeature,
        private val contactSyncFeature: ContactSyncFeature,
        private val resourceProvider: DeprecatedSinceApi) : BasePresenter<ChatListVM>(),
        ChatListVM.ChatListHandler, LifecycleObserver, PopupItemClickListener, PaginationRecyclerView.PaginationListener {

    /**
     * Holds the subscriptions made by subscribeForRealtimeUpdates; clear() is used rather than
     * dispose(), so the same container can accept new subscriptions after an unsubscribe.
     */
    private val realTimeUpdatesListeners = CompositeDisposable()
    /**
     * Page size passed to getChatListQuery; after each page, hasMoreGroups decides whether another
     * page may be requested.
     */
    private val CHAT_LIST_LIMIT = 100
    /**
     * Rebuilt on every non-paginated load and kept between loads, so a paginated load calls
     * fetchGroupList on the same object that loaded the earlier pages.
     */
    private var groupListQuery: GroupListQuery? = null
    /**
     * Cleared only in the success branch of onScreenStarted, so promotions are fetched on every
     * start until a connection first succeeds.
     */
    private var isFirstAPICall = true
    /**
     * Set in onScreenStarted and disposed before the next connect and on stop, so only one
     * start-time connection subscription is live.
     */
    private var connectionDisposable: Disposable? = null


    /**
     * Handed to the VM as a factory; each call asks chatFeature for a fresh observable rather than
     * sharing one stream.
     */
    private val channelEventObservable: () -> Observable<ChannelData> = {
        chatFeature.subscribeChannelEvents()
    }
    private val channelMessageTypingEventObservable: () -> Observable<GroupTypingEvent> = {
        chatFeature.subscribeTypingEvent()
    }

    /**
     * doOnError only prints the failure; the error still reaches whoever subscribes to the card
     * query.
     */
    private val groupCardDataQueryObservable = { channelUrl: String ->
        socialFeature.fetchChannelCardData(channelUrl)
                .doOnError {
                    it.printStackTrace()
                }
    }

    private val dmCardDataQueryObservable = { userId: Int ->
        socialFeature.fetchDmChatCardData(userId)
                .doOnError {
                    it.printStackTrace()
                }
    }
    /**
     * Sends each tagged view event to tracking with one fixed tracker constant.
     */
    private val mTaggedViewEventHandler: (NewEvents) -> Unit = { event: NewEvents ->
        socialFeature.trackEvent(
                event, EventTracker.IXTELIN
        )

    }

    /**
     * Codes carried in ViewEvent for the view to dispatch on, so each value must stay distinct; 4
     * and 5 also serve as PopupItem types matched in onPopupItemClick.
     */
    companion object {
        const val SCROLL_TO_TOP = 1
        const val SHOW_HIDE_EMPTY_STATE = 2
        const val DISMISS_POPUP_BOTTOM_SHEET_MENU = 3
        const val CREATE_GROUP_POP_UP_ITEM = 4
        const val START_DM_POP_UP_ITEM = 5
        const val SHOW_POPUP_BOTTOM_SHEET_MENU = 6
        const val SHOW_HIDE_SUGGESTED_PEOPLE = 7
        const val OPEN_GROUP_CHAT_WINDOW = 8
        const val OPEN_DM_CHAT_WINDOW = 9
        const val OPEN_USER_PICKER = 10
    }

    fun getListener() = listener
    fun getChatFeature() = chatFeature
    fun getResourceProvider() = resourceProvider
    fun getConnectionDisposable() = connectionDisposable
    fun setConnectionDisposable(connectionDisposable: Disposable?) {
        this.connectionDisposable = connectionDisposable
    }

    /**
     * The presenter is passed twice to the constructor; the live list VM is then given the typing,
     * card-data and tagged-event lambdas, so its queries go through the features held here.
     */
    override fun initializeVM(): ChatListVM {

        val chatListVM = ChatListVM(
            this,
            resourceProvider,
            this,
            channelEventObservable,
            socialFeature.isChatListH2hEnabled(),
            socialFeature.isShowChatBanners,
            listener,
            socialFeature.getAutoRotateTimer(),
            socialFeature.isLeaderboardV3
        )
        with(chatListVM.chatListLiveVM) {
            setChannelTypingEventObservable(channelMessageTypingEventObservable)
            setQueryObservable(groupCardDataQueryObservable)
            setDmQueryObservable(dmCardDataQueryObservable)
            setTaggedViewEventHandler(mTaggedViewEventHandler)
        }
        return chatListVM
    }

    /**
     * With appendList false the old query is disposed and replaced; with true the current query is
     * returned unchanged. This runs inside loadChatList's flatMap, so the !! on a null query
     * throws there and the error reaches that chain's error path.
     */
    fun initializeGroupListQuery(appendList: Boolean): GroupListQuery? {
        if (!appendList) {
            groupListQuery?.dispose()
            groupListQuery = GroupListQuery(
                    chatFeature.getChatListQuery(CHAT_LIST_LIMIT)!!,
                    chatFeature.getSendBirdDataExtractor()
            )
            // Pagination stays off while a fresh query loads; onListLoadSuccess turns it back on
            // only if more groups remain.
            pageVM.isPaginationEnabled.set(false)
        }
        return groupListQuery
    }

    fun onNewGroupInviteFlowState(flowState: FlowState?) {
        if (flowState is GroupInviteFlowState)
            openChatInvite(flowState)
    }

    /**
     * Runs the full load: connect on the io scheduler, optionally refresh pending requests, fetch
     * one page, then update the VM on the main thread. For example, pull-to-refresh calls it with
     * (false, true): a new query is built, pending requests refresh, and on success the list is
     * cleared and refilled.
     */
    fun loadChatList(groupListVM: ChatListVM, isPagination: Boolean = false, shouldRefreshPendingRequest: Boolean = false) {
        postDataViewEvent(PerformanceEvent("api_initiated"))
        unsubscribe()
        getCompositeDisposable().add(chatFeature.connectChat()
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // The refresh runs each time the connection emits, before the group page is
                    // fetched.
                    if (shouldRefreshPendingRequest) {
                        groupListVM.pendingRequestCarousalVM.refreshPendingRequest()
                    }
                }
                .flatMap {
                    // isPagination true fetches the next page from the existing query; false
                    // starts from a new query.
                    initializeGroupListQuery(isPagination)?.fetchGroupList()
                }.doOnSubscribe {
                    groupListVM.isLoading.set(true)
                    groupListVM.hasError.set(false)
                }
                .doOnComplete {
                    resetData()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    resetData()
                }
                .doOnError {
                    // resetData sets hasError to false, so it must run before hasError is set to
                    // true or the error state would be lost.
                    resetData()
                    groupListVM.hasError.set(true)
                    // Only ErrorModel failures are sent to analytics; every error still goes on to
                    // onListLoadFailure.
                    if (it is ErrorModel) {
                        sendGroupListLoaderError(it)
                    }
                }
                .subscribe({
                    onListLoadSuccess(groupListVM, it, isPagination)
                }, {
                    onListLoadFailure(it)
                }))
    }

    /**
     * Connects, loads one group by URL and disconnects whether that succeeds or fails. The group
     * is then inserted into the live list as an INSERT channel event; openCreateGroupFlow's
     * callback uses this to show a newly created group.
     */
    fun fetchChannelById(channelUrl: String) {
        getCompositeDisposable().add(chatFeature.connectChat()
            .subscribeOn(Schedulers.io())
            .flatMap {
                val group = chatFeature.getGroupById(channelUrl)
                group
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                chatFeature.disconnectChat()
            }
            .doOnError {
                chatFeature.disconnectChat()
            }
            .subscribe({
                // If the screen's VM is gone, the fetched group is dropped.
                val chatListVM = pageVM?.chatListLiveVM ?: return@subscribe
                // Skips the insert when the group is already listed, so it never appears twice.
                if (chatListVM.findGroup(it.channelUrl) == null)
                    chatListVM.handleChannelEvent(
                        ChannelData(
                            listOf(
                                it
                            ), ChannelEvent.INSERT
                        )
                    )
            }, {
                CrashLogger.logException(it)
            })
        )
    }

    /**
     * Disconnects and resets refresh, loading, pagination-loading and error flags; loadChatList
     * calls it on complete, on next and on error.
     */
    private fun resetData() {
        chatFeature.disconnectChat()
        pageVM.showSwipeToRefresh.set(false)
        pageVM.isLoading.set(false)
        pageVM.paginationVM.setLoading(false)
        pageVM.hasError.set(false)
    }

    /**
     * Converts the page into item VMs and either replaces or extends the list. For example, a
     * first load of 100 groups with hasMoreGroups true enables pagination; a next page of 40 is
     * appended, and onListUpdate receives 140.
     */
    private fun onListLoadSuccess(groupListVM: ChatListVM, channelData: ChannelData, appendList: Boolean) {
        postDataViewEvent(PerformanceEvent("api_response_received"))
        val loadedData = groupListVM.chatListLiveVM.convertChannelDataToVM(channelData)
        when (appendList) {
            // The clear happens whatever the event type below is; only INSERT events add rows.
            false -> groupListVM.chatListLiveVM.chatList.clear()
            true -> {}
        }
        when (channelData.getEvent()) {
            ChannelEvent.INSERT -> {
                groupListVM.chatListLiveVM.chatList.addAll(loadedData)
                groupListVM.onListUpdate(groupListVM.chatListLiveVM.chatList.size)
            }
            else -> {
            }
        }
        // Empty pages are not tracked as a loaded list.
        if (loadedData.size > 0)
            chatFeature.trackChatListLoadedEvent(getScreenNameFromFlowState(), loadedData.size)
        // A null query counts as having no more groups, which disables pagination.
        groupListVM.isPaginationEnabled.set(groupListQuery?.hasMoreGroups() == true)
        stopPerformanceEvent()
    }

    fun setAnimationActive(isAnimationActive: Boolean) {
        pageVM.setAnimationActive(isAnimationActive)
    }

    /**
     * Closes the performance trace the same way a success does, after logging the error and
     * posting its mapped form.
     */
    private fun onListLoadFailure(it: Throwable) {
        postDataViewEvent(PerformanceEvent("api_response_received"))
        CrashLogger.logException(it)
        postError(socialFeature.mapError(it))
        stopPerformanceEvent()
    }

    /**
     * Tracking runs through TaskRunner, off the calling chain; the message property is null when
     * the error carries no text.
     */
    private fun sendGroupListLoaderError(errorMode: ErrorModel) {
        TaskRunner.execute {
            socialFeature.trackEvent(
                    ErrorEvent(
                            HttpCodeProperty(errorMode.getError().getHttpCode().toString()),
                            errorMode.getError().getMsgText()?.let { MessageProperty(it) },
                            o.Source("home")
                    )
            )
        }
    }

    /**
     * A popup is shown at most once per deeplink timestamp: the timestamp is stored in
     * socialFeature.lastGroupId, which isValidGroupInviteDeeplink compares against. For example,
     * the same invite with timestamp "T1" seen on two screen starts opens the popup only the first
     * time.
     */
    fun openChatInvite(groupInviteFlowState: GroupInviteFlowState) {

        val groupId: String = groupInviteFlowState.getChatUrl()
        val deeplinkTimeStamp: String = groupInviteFlowState.getString("timeStamp")

        if (isValidGroupInviteDeeplink(groupId, deeplinkTimeStamp)) {
            postDataViewEvent(GroupInvitePopupFlowState(groupId))
            socialFeature.lastGroupId = (
                    deeplinkTimeStamp
            )
        }
    }

    fun isValidGroupInviteDeeplink(groupId: String, deeplinkTimestamp: String): Boolean {
        // A blank group id is rejected before the timestamp is checked.
        return !groupId.isBlank() && socialFeature.lastGroupId != deeplinkTimestamp
    }

    /**
     * The list size defaults to 0 when no VM exists.
     */
    fun sendChatFabClickedEvent() {
        TaskRunner.execute {
            chatFeature.getFeature()?.trackEvent(
                    FabClickEvent(
                            CountProperty(pageVM?.chatListSize?.get() ?: 0),
                            SourceProperty("home")
                    )
            )
        }
    }

    /**
     * source is the screen name worked out in openCreateGroupFlow.
     */
    private fun sendEventGroupCreationInitiated(source: String) {
        TaskRunner.execute {
            ChatEvents.trackGroupCreationInitiated(
                    chatFeature.getFeature(),
                    source,
                    null,
                    null,
                    pageVM?.chatListSize?.get() ?: 0,
                    -1
            )
        }
    }

    /**
     * Only RECONNECTION_SUCCESS acts: it triggers a full reload that also refreshes pending
     * requests; other connection events are ignored.
     */
    fun subscribeConnectionEvents(listenerList: CompositeDisposable) {
        listenerList.add(
                chatFeature.subscribeNetworkConnectionEventHandler().subscribe {
                    if (it == ConnectionEvent.RECONNECTION_SUCCESS) {
                        pageVM?.let { it1 -> loadChatList(it1, false, true) }
                    }
                }
        )
    }

    /**
     * A newly created group or DM reloads the whole list, while accepted, rejected or blocked
     * one-on-one requests refresh only the pending-request carousel. Errors go to the empty
     * handler, which ends this subscription.
     */
    fun subscribeFeatureUpdateEvents(vm: ChatListVM, listenerList: CompositeDisposable) {
        listenerList.add(socialFeature.subscribeFeatureUpdate()
                .subscribe({
                    if (it.eventType == EventType.NEW_GROUP_OR_DM_CREATED)
                        loadChatList(vm, false)
                    if ((it.eventType == EventType.ONE_ON_ONE_REQUEST_ACCEPTED) ||
                            (it.eventType == EventType.ONE_ON_ONE_REQUEST_REJECTED) ||
                            (it.eventType == EventType.ONE_TO_ONE_USER_BLOCKED)) {
                        pageVM?.pendingRequestCarousalVM?.refreshPendingRequest()
                    }
                }, {
                })
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onScreenStarted() {
        connectionDisposable?.dispose()
        // Read before connectChat, so it reflects the state before this start. For example,
        // returning to the screen while still connected with a non-empty list skips the reload.
        val wasConnected = chatFeature.isConnected()
        if (isFirstAPICall) {
            pageVM.promotionBannerVM.fetchPromotion(false)
        }
        // Stored so onScreenStopped and the next start can dispose it.
        connectionDisposable = chatFeature.connectChat()
                .subscribe({
                    if (pageVM != null) {
                        // Reload when the chat was not connected before or nothing is listed yet
                        if (!wasConnected || pageVM.chatListLiveVM.chatList.isEmpty()) {
                            loadChatList(pageVM, false, true)
                        }
                    }
                    // The invite in the flow state is checked after the connection succeeds, so
                    // the popup follows any reload started above.
                    val flowState = getFlowState()
                    if (flowState is GroupInviteFlowState)
                        openChatInvite(flowState)
                    isFirstAPICall = false
                }, {
                    // On a connection failure the screen shows its error state, ErrorModel
                    // failures are tracked, and a mapped error is posted.
                    pageVM?.hasError?.set(true)
                    pageVM?.isLoading?.set(false)
                    if (it is ErrorModel) {
                        sendGroupListLoaderError(it)
                    }
                    postError(socialFeature.mapError(it))
                })
        // Runs on every start, independent of the connection result; "find contacts" shows only
        // while contacts are not synced.
        pageVM.suggestedPeopleVM.shouldShowFindContacts.set(!contactSyncFeature.isContactsSynced())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onScreenStopped() {
        // Chat is disconnected on stop even if a load is in flight; resetData also disconnects
        // when a load ends.
        connectionDisposable?.dispose()
        chatFeature.disconnectChat()
    }

    override fun onGroupItemClicked(group: ChatListItemVM) {
        // Group channels and direct messages open through different flow states and view event
        // codes.
        if (group.getGroup().isGroupChannel) {
            val flowState = GroupChatFlowState(group.getGroup().channelUrl, getScreenNameFromFlowState())
            postDataViewEvent(ViewEvent(OPEN_GROUP_CHAT_WINDOW, flowState))
        } else {
            val flowState = OneToOneChatFlowState(group.getGroup().channelUrl, false, getScreenNameFromFlowState())
            postDataViewEvent(ViewEvent(OPEN_DM_CHAT_WINDOW, flowState))
        }
        // The unread count is reset after the open event is posted.
        group.resetUnreadCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() drops realtime listeners; the query is disposed so its resources are released
        // with the presenter.
        realTimeUpdatesListeners.clear()
        groupListQuery?.dispose()
    }

    override fun onCreateGroupRequested() {
        openCreateGroupFlow()
    }

    override fun onStartDMRequested() {
        openStartDMFlow()
    }

    /**
     * Retry, refreshChatlist and pull-to-refresh all do a full reload with pending-request
     * refresh. They differ only in the flag passed to fetchPromotion and in whether the swipe
     * indicator is shown.
     */
    override fun onRetryClicked() {
        pageVM.promotionBannerVM.fetchPromotion(false)
        loadChatList(pageVM, false, true)
    }

    fun refreshChatlist() {
        pageVM.promotionBannerVM.fetchPromotion(false)
        loadChatList(pageVM, false, true)
    }
    override fun onPullToRefresh() {
        pageVM.promotionBannerVM.fetchPromotion(true)
        // The indicator shown here is hidden again by resetData when the load ends.
        pageVM.showSwipeToRefresh.set(true)
        loadChatList(pageVM, false, true)
    }

    override fun showFABOptionPopup() {
        // Tracked before the popup is built, using the current list size.
        sendChatFabClickedEvent()
        val popupDataList = ArrayList<PopupItem>()
        // Items are listed DM first, then create group; the presenter is their click listener, and
        // their types route clicks in onPopupItemClick.
        val startDMPopupItem = PopupItem(
                START_DM_POP_UP_ITEM,
                resourceProvider.getString(R.string.start_a_dm),
                R.drawable.ic_start_dm,
                null,
                this
        )
        popupDataList.add(startDMPopupItem)
        val createGroupPopupItem = PopupItem(
                CREATE_GROUP_POP_UP_ITEM,
                resourceProvider.getString(R.string.create_group_title),
                R.drawable.ic_vector_invite_friends,
                null,
                this
        )
        popupDataList.add(createGroupPopupItem)
        postDataViewEvent(ViewEvent(SHOW_POPUP_BOTTOM_SHEET_MENU, popupDataList))
    }

    /**
     * page is zero-based, so page 0 is reported as "Page1".
     */
    override fun onPageSelected(page: Int) {
        TaskRunner.execute {
            socialFeature.trackEvent(
                    PageViewEvent(
                            null,
                            PageProperty("Page${page + 1}"),
                            o.SourceInfo("chat_tab")
                    )
            )
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        showHideProgressBar(show)
    }

    override fun showErrorMessage(message: ErrorMessage) {
        postError(message)
    }

    override fun listScrollToTop() {
        postDataViewEvent(ViewEvent(SCROLL_TO_TOP, null))
    }

    override fun showHideEmptyState(shouldShow: Boolean) {
        postDataViewEvent(ViewEvent(SHOW_HIDE_EMPTY_STATE, shouldShow))
    }

    override fun showSuggestedPeople(shouldShow: Boolean) {
        postDataViewEvent(ViewEvent(SHOW_HIDE_SUGGESTED_PEOPLE, shouldShow))
    }

    override fun showWarningMessage(message: String) {
        postWarningMessage(message)
    }

    override fun onRequestNextPage() {
        if (pageVM != null) {
            // The footer loader is turned on before the append load; resetData turns it off again.
            // Pending requests are not refreshed on pagination.
            pageVM.paginationVM.setLoading(true)
            loadChatList(pageVM, true)
        }
    }

    /**
     * The cast assumes the "screen" extra is a String; without that key the name is "chat_list".
     */
    fun getScreenNameFromFlowState(): String {
        return if (flowState?.containsKey("screen") == true)
            flowState?.getExtra("screen") as String
        else
            "chat_list"
    }

    /**
     * view_render is posted before stop_tracking, closing the trace after the list is rendered.
     */
    private fun stopPerformanceEvent() {
        postDataViewEvent(PerformanceEvent("view_render"))
        postDataViewEvent(PerformanceEvent("stop_tracking"))
    }

    fun isDMEnabled(): Boolean {
        return socialFeature.isDmEnabled
    }

    // ********** POP UP WINDOW HANDLING ********** //

    override fun onPopupItemClick(popupMenu: PopupItem) {
        // The sheet is dismissed first; item types other than the two handled below only dismiss
        // it.
        postDataViewEvent(ViewEvent(DISMISS_POPUP_BOTTOM_SHEET_MENU, null))
        val itemId = popupMenu.type
        when (itemId) {
            CREATE_GROUP_POP_UP_ITEM -> openCreateGroupFlow()
            START_DM_POP_UP_ITEM -> openStartDMFlow()
            else -> {
            }
        }
    }

    /**
     * The screen is "home_zero_state" only when isAddGroupButtonToBeShown is exactly false; true
     * or null uses the flow-state screen name.
     */
    private fun openCreateGroupFlow() {
        val screen = if ((pageVM as ChatListVM).isAddGroupButtonToBeShown.get() == false)
            "home_zero_state"
        else
            getScreenNameFromFlowState()
        sendEventGroupCreationInitiated(screen)
        val intent = HashMap<String, Any>()
        intent["flow"] = "createGroup"
        intent["channelUrl"] = ""
        intent["isDeeplink"] = false
        intent["addParticipantsSource"] = screen
        postDataViewEvent(ViewEvent(OPEN_USER_PICKER, intent))
        // Registered after the picker opens: the callback takes the first argument, and if it is a
        // native map with a non-blank channelUrl, fetchChannelById adds that group to the list.
        FeatureAccess.register(
                EventKey("ADD_NEWLY_CREATED_GROUP_IN_LIST"),
                PromiseImpl(Callback {
                    val newGroupData = if (it != null)
                        it.firstOrNull(
                        )
                    else null
                    val groupMap = if (newGroupData is WritableNativeMap) {
                        newGroupData
                    } else null
                    val newGroupUrl = groupMap?.getString("channelUrl")
                    if (newGroupUrl != null && !newGroupUrl.isBlank()) {
                        fetchChannelById(newGroupUrl)
                    }
                }, null)
        )
    }

    /**
     * Uses the same screen rule as group creation, but no callback is registered, so a new DM is
     * not inserted through fetchChannelById.
     */
    private fun openStartDMFlow() {
        val screen = if ((pageVM as ChatListVM).isAddGroupButtonToBeShown.get() == false)
            "home_zero_state"
        else
            getScreenNameFromFlowState()
        TaskRunner.execute {
            ChatEvents.trackStartDmInitiated(
                    chatFeature.getFeature(),
                    screen,
                    pageVM?.chatListSize?.get() ?: 0
            )
        }
        val intent = HashMap<String, Any>()
        intent["flow"] = "startDm"
        intent["channelUrl"] = ""
        intent["isDeeplink"] = false
        intent["addParticipantsSource"] = screen
        postDataViewEvent(ViewEvent(OPEN_USER_PICKER, intent))
    }

    fun subscribeForRealtimeUpdates() {
        // The connection listener is added even with no VM; the list and feature-update
        // subscriptions need one.
        subscribeConnectionEvents(realTimeUpdatesListeners)
        pageVM?.let {
            it.chatListLiveVM.subscribeForRealtimeUpdates()
            subscribeFeatureUpdateEvents(it, realTimeUpdatesListeners)
        }
    }
    fun unsubscribeForRealtimeUpdates() {
        pageVM?.chatListLiveVM?.unsubscribeForRealtimeUpdates()
        // clear() rather than dispose(), so subscribeForRealtimeUpdates can reuse the container
        // later.
        realTimeUpdatesListeners.clear()
    }
}
