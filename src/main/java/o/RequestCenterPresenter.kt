/*
 * Drives a request-center carousel: it loads a pending message-request count and a page of request
 * channels, turns them into item view models on the page view model, and handles taps, accepts and
 * rejects on those items. setSelectedGroup fixes one group, whose URL labels tracked events and
 * posted view events and whose progress listener shows progress and errors. Network work
 * subscribes on the io scheduler and results are handled on the Android main thread, with
 * subscriptions held in the presenter's composite disposable. Accept and reject look up the
 * opponent, fetch a boolean flag, and remove the item from the carousel when the flag is true.
 */
package o

import o.PresenterDataEvent as ViewEvent
import androidx.databinding.ObservableArrayList
import app.RequestCenterCarouselViewModel as RequestPageViewModel
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.chat.presenters.dream11UserId
import com.app.dream11.social.pendingrequest.RequestComponentType
import o.ChatViewModel as SocialFeature
import common.trackRequest
import common.trackRejection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RequestCenterPresenter(socialFeature: SocialFeature
    , private val chatFeature: IChatFeature,
    private val resourceProvider: DeprecatedSinceApi
) : CustomViewBasePresenter<RequestPageViewModel>(),
    RequestPageViewModel.Listener, RequestCenterItemVM.RequestHandler {

    private val socialFeature: SocialFeature = socialFeature
    /**
     * Set once by setSelectedGroup; null until then, so group URLs fall back to an empty string.
     */
    private var selectedGroup: RequestGroupData? = null
    /**
     * Changed only through setRequestFlag and only read when request choices are tracked.
     */
    private var isRequestInProgress = false

    override fun initializeVM(): RequestPageViewModel? = createPageViewModel()

    fun getSocialFeature(): SocialFeature = socialFeature

    fun getChatFeature(): IChatFeature = chatFeature

    fun getSelectedGroup(): RequestGroupData? = selectedGroup

    fun createPageViewModel(): RequestPageViewModel = RequestPageViewModel(this, resourceProvider)

    /**
     * Tracks the indicator change, then posts view event 3 carrying the group URL (empty with no
     * group); indicator-icon groups also get an acceptance event tracked.
     */
    override fun invoke() {
        notifyIndicatorChanged()
        postViewEvent(ViewEvent(3, selectedGroup?.getGroupUrl() ?: ""))
        if (selectedGroup?.getComponentType() == RequestComponentType.REQUEST_INDICATOR_ICON) {
            notifyRequestAccepted()
        }
    }

    fun setSelectedGroup(data: RequestGroupData) {
        // Only the first call takes effect, so later groups are ignored and the page stays bound
        // to one group.
        if (selectedGroup != null) return
        selectedGroup = data
        val pageVM = getPageVM()
        pageVM?.showItemsNow?.set(data.isEligible())
        // Only indicator-icon groups load the count at this point.
        if (data.getComponentType() == RequestComponentType.REQUEST_INDICATOR_ICON) {
            refreshRequests()
        }
    }

    fun refreshRequests() {
        // Does nothing when team share is off; otherwise unSubscribe runs before a fresh count
        // subscription is added.
        if (!socialFeature.isTeamShareEnabled) return
        unSubscribe()
        subscribeRequestCount()
    }

    private fun subscribeRequestCount() {
        // The empty error handler drops count failures, leaving the page's existing count in
        // place.
        getCompositeDisposable().add(
            fetchMessageRequestCount()
                .subscribe({ updateRequestCount(it) }, { })
        )
    }

    /**
     * Delivered on the main thread so updateRequestCount can set the page's observable fields
     * directly.
     */
    fun fetchMessageRequestCount(): Observable<MessageRequestCountQuery.Data> {
        return socialFeature
            .fetchMessageRequestCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null request count becomes 0, e.g. messageRequestCount 5 sets count to 5; the carousel is
     * made visible whatever the count.
     */
    fun updateRequestCount(data: MessageRequestCountQuery.Data) {
        notifyCountChanged()
        val pageVM = getPageVM()
        pageVM?.count?.set(data.messageRequestCount?.toInt() ?: 0)
        val pageVM2 = getPageVM()
        pageVM2?.isCarouselVisible?.set(true)
    }

    /**
     * Same guard and reset as refreshRequests, but also subscribes to the channel list.
     */
    fun refreshAndSubscribe() {
        if (!socialFeature.isTeamShareEnabled) return
        unSubscribe()
        subscribeRequestCount()
        subscribeChannels()
    }

    /**
     * The !! throws when the feature has no request list query; inside connectAndFetchGroups that
     * becomes a stream error, which still runs the cleanup.
     */
    fun buildGroupListQuery(): GroupListQuery =
        GroupListQuery(chatFeature.getChatRequestListQuery()!!, chatFeature.getSendBirdDataExtractor())

    private fun connectAndFetchGroups(): Observable<ChannelData> {
        // Captured by the callbacks below; it stays null until connectChat emits, which is why
        // every cleanup uses a null-safe call.
        var groupListQuery: GroupListQuery? = null
        // The query and the chat connection are released once the fetch succeeds, fails or is disposed.
        return chatFeature.connectChat()
            .flatMap {
                groupListQuery = buildGroupListQuery()
                // One page is fetched per connection; when the query reports no more groups the
                // stream completes empty.
                if (groupListQuery?.hasMoreGroups() == true) groupListQuery?.fetchGroupList() else Observable.empty()
            }
            .doOnComplete { groupListQuery?.dispose(); chatFeature.disconnectChat() }
            .doOnError { groupListQuery?.dispose(); chatFeature.disconnectChat() }
            .doOnDispose { groupListQuery?.dispose(); chatFeature.disconnectChat() }
    }

    /**
     * Channel fetch errors are dropped by the empty error handler.
     */
    fun subscribeChannels() {
        getCompositeDisposable().add(
            connectAndFetchGroups()
                .subscribe({ handleChannelData(it) }, { })
        )
    }

    fun handleChannelData(channelData: ChannelData) {
        // Only INSERT events replace the page items; other events are ignored.
        if (channelData.getEvent() == ChannelEvent.INSERT) {
            val pageVM = getPageVM()
            pageVM?.setItems(buildRequestItems(channelData))
        }
    }

    private fun buildRequestItems(data: ChannelData?): ObservableArrayList<RequestCenterItemVM> {
        val items = ObservableArrayList<RequestCenterItemVM>()
        // Items take 90% of the device width.
        val maxWidth = socialFeature.mDataProvider.getDevice().getWidth() * 90 / 100
        // Null data or a null channel list yields an empty list.
        data?.getChatChannelList()?.forEach { items.add(RequestCenterItemVM(it, this, maxWidth)) }
        return items
    }

    fun notifyRequestAccepted() {
        // The count is read from the page view model, with -1 when there is none.
        getCompositeDisposable().add(executeBlock {
            val label = TrackingLabel(getSelectedGroup()?.getGroupUrl() ?: "")
            getSocialFeature().trackEvent(AcceptedSpline(TrackingCount(getPageVM()?.count?.get() ?: -1), label))
        })
    }

    fun notifyIndicatorChanged() {
        executeBlock {
            getSocialFeature().trackEvent(IndicatorSplineSet(TrackingCount(getPageVM()?.count?.get() ?: -1), TrackingLabel(getSelectedGroup()?.getGroupUrl() ?: "")))
        }
    }

    fun notifyCountChanged() {
        executeBlock {
            getSocialFeature().trackEvent(CountSpline(TrackingCount(getPageVM()?.count?.get() ?: -1)))
        }
    }

    /**
     * Tapping a request opens its chat without tracking an accept or reject.
     */
    override fun onRequestClicked(channelUrl: String) { acceptOrOpen(channelUrl) }

    private fun acceptOrOpen(channelUrl: String) {
        // screenOpenedFrom carries the selected group URL, or an empty string with no group.
        val state = OneToOneChatFlowState(channelUrl = channelUrl, screenOpenedFrom = selectedGroup?.getGroupUrl() ?: "")
        postViewEvent(ViewEvent(2, state))
    }

    override fun onRequestAcceptClicked(itemVM: RequestCenterItemVM) {
        val pageVM = getPageVM()
        // Falls back to 0 without a page view model; an item missing from the list gives -1, which
        // is tracked as "Request0".
        val index = pageVM?.carouselItems?.indexOf(itemVM) ?: 0
        val opponentId = (itemVM.group as? IOneToOneChatChannel)?.getOpponent()?.dream11UserId
        // Non one-to-one channels or an opponent without an ID stop here, before anything is
        // tracked.
        if (opponentId == null) return

        acceptRequest(itemVM.group.channelUrl, opponentId.toString(), "accept", index)

        // The progress bar is shown on subscribe and hidden on completion or error; failures are
        // shown through the group's progress listener.
        getCompositeDisposable().add(
            socialFeature.fetchOpponentInfo(opponentId)
                .doOnSubscribe { getSelectedGroup()?.getProgressListener()?.showHideProgressBar(true) }
                .subscribeOn(Schedulers.io())
                .flatMap { socialFeature.fetchBooleanFlag(itemVM.group.channelUrl, it.user.userGuid ?: "") }
                .doOnError { getSelectedGroup()?.getProgressListener()?.showHideProgressBar(false) }
                .doOnComplete { getSelectedGroup()?.getProgressListener()?.showHideProgressBar(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        getPageVM()?.removeItem(itemVM)
                    }
                    // The chat opens whether or not the item was removed.
                    acceptOrOpen(itemVM.group.channelUrl)
                }, { getSelectedGroup()?.getProgressListener()?.showErrorMessage(socialFeature.mapError(it)) })
        )
    }

    override fun onRequestRejectClicked(itemVM: RequestCenterItemVM) {
        val pageVM = getPageVM()
        // Same index fallback as onRequestAcceptClicked.
        val index = pageVM?.carouselItems?.indexOf(itemVM) ?: 0
        val channelUrl = itemVM.group.channelUrl
        // A missing opponent is tracked as an empty string instead of stopping the flow.
        val chatOpponent = (itemVM.group as? IOneToOneChatChannel)?.getOpponent()?.dream11UserId?.toString() ?: ""
        acceptRequest(channelUrl, chatOpponent, "reject", index)
        // Posts view event 1 with the item; the removal flow itself lives in rejectRequest.
        postViewEvent(ViewEvent(1, itemVM))
    }

    fun rejectRequest(itemVM: RequestCenterItemVM) {
        // Tracked before the opponent check, so non one-to-one channels are still recorded.
        rejectRequestFlow(itemVM.group.channelUrl, "reject")
        // Without an opponent ID the item is left in the carousel.
        val opponentId = (itemVM.group as? IOneToOneChatChannel)?.getOpponent()?.dream11UserId ?: return
        getCompositeDisposable().add(
            socialFeature.fetchOpponentInfo(opponentId)
                .doOnSubscribe { getSelectedGroup()?.getProgressListener()?.showHideProgressBar(true) }
                .subscribeOn(Schedulers.io())
                .flatMap { socialFeature.fetchBooleanFlagAlt(itemVM.group.channelUrl, it.user.userGuid ?: "") }
                .doOnError { getSelectedGroup()?.getProgressListener()?.showHideProgressBar(false) }
                .doOnComplete { getSelectedGroup()?.getProgressListener()?.showHideProgressBar(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it) getPageVM()?.removeItem(itemVM) }, { getSelectedGroup()?.getProgressListener()?.showErrorMessage(socialFeature.mapError(it)) })
        )
    }

    /**
     * Records both accept and reject choices through selectedValue; rank is the zero-based
     * carousel index.
     */
    fun acceptRequest(channelUrl: String, otherUserId: String, selectedValue: String, rank: Int) {
        executeBlock {
            getSocialFeature().trackRequest(
                getSelectedGroup()?.getGroupUrl() ?: "",
                selectedValue,
                // Requests are labelled from 1.
                "Request" + (rank + 1),
                isRequestInProgress,
                channelUrl
            )
        }
    }

    fun rejectRequestFlow(channelUrl: String, selectedValue: String) {
        // The tracking disposable joins the composite disposable.
        getCompositeDisposable().add(executeBlock {
            getSocialFeature().trackRejection(
                selectedValue,
                groupUrl = getSelectedGroup()?.getGroupUrl() ?: "",
                channelUrl = channelUrl,
                flowName = "RequestRejectionFlow"
            )
        })
    }

    /**
     * The value is passed with each later request-tracking call.
     */
    fun setRequestFlag(value: Boolean) { isRequestInProgress = value }
}
