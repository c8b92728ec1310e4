/*
 * Shows who reacted to a chat message as a paged list inside a bottom sheet. initializeVM reads
 * the reactions from the flow state and builds a flat list of user id strings with the current
 * user first. postPageVM starts the first fetch, and onRequestNextPage starts each later one. Each
 * fetch requests one slice of 20 ids through socialFeature, maps the reply to item view models and
 * appends them to pageVM. The shared pageNo counter decides which slice comes next. Item taps and
 * failures reach the view as DataViewEvent codes or go to the bottom-sheet listener.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.model.FlowState
import base.BasePresenter
import common.PresenterCallback as BlockExecutor
import o.ChannelUrl
import o.ReactionBottomSheetTabLoadFailed
import o.PresenterDataEvent as DataViewEvent
import o.ErrorFeatureResponse as DisplayError
import analytics.ErrorMessage
import o.ErrorCode as HttpErrorCode
import o.IsDm as IsDMChannel
import common.MessageButtonHandler
import o.MessageLong
import o.ReactionId as ReactionKey
import o.DeprecatedSinceApi
import o.SenderId
import o.ChatViewModel as SocialFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChatReactionListingPresenter(val socialFeature: SocialFeature, val resourceProvider: DeprecatedSinceApi) :
        BasePresenter<ChatReactionListingVM>(), PaginationRecyclerView.PaginationListener, IChatReactionUserItemHandler {

    /**
     * Ids from every reaction are concatenated as given, so a user who appears in several
     * reactions appears here more than once.
     */
    private val userList = arrayListOf<String>()
    private var listener: IChatReactionBottomSheetListener? = null
    /**
     * One-based number of the next page to fetch. It advances only on success, so a failed page is
     * requested again on the next call.
     */
    private var pageNo = 1
    private val pageSize = 20

    /**
     * These codes are the first argument of each DataViewEvent and tell the view how to read the
     * payload.
     */
    companion object {
        const val SHOW_ERROR = 0
        const val MESSAGE_BUTTON_CLICK = 1
        const val SHOW_WARNING_MESSAGE = 2
        const val OPEN_USER_PROFILE = 3
        const val OPEN_MESSAGE_REQUEST_FORM = 4
        const val OPEN_DM_CHAT = 5
    }

    override fun initializeVM(): ChatReactionListingVM {
        getReactionDataFlowState()?.forEach {
            userList.addAll(it.userIds)

            // The current user is always listed first
            if(userList.contains(socialFeature.getUserId().toString())){
                userList.remove(socialFeature.getUserId().toString())
                userList.add(0, socialFeature.getUserId().toString())
            }
        }
        return ChatReactionListingVM(this)
    }

    /**
     * The base class handles the VM before the first fetch starts, because the fetch writes
     * loading flags into pageVM as soon as it is subscribed.
     */
    override fun postPageVM(vm: ChatReactionListingVM) {
        super.postPageVM(vm)
        fetchUserInfoList()
    }

    fun getReactionDataFlowState(): ArrayList<ChatReactionModel>? {
        return (flowState as? ChatReactionUserListingFlowState)?.reactions
    }

    fun setListener(listener: IChatReactionBottomSheetListener?){
        this.listener = listener
    }

    fun isDMChannel() :Boolean{
        return (flowState as? ChatReactionUserListingFlowState)?.isDM() ?: false
    }

    fun fetchUserInfoList() {
        val userList = getUserListForPage()
        // An empty slice means there is nothing to load, so no loading flag is touched.
        if (userList.isEmpty()) return
        compositeDisposable.add(socialFeature.fetchReactionUserDetails(userList)
                .doOnSubscribe{
                    // The first page shows the full-screen loader. Later pages show only the
                    // pagination footer loader.
                    pageVM.isLoading.set(pageNo == 1)
                    pageVM.paginationVM.setLoading(pageNo > 1)
                    pageVM.hasError.set(false)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onUserListFetchSuccess, ::onUserListFetchFailure))
    }

    fun getUserListForPage() : List<String> {
        // With 45 ids, page 2 gives subList(20, 40). Page 3 has endIndex 60, which is at least 45,
        // so it gives subList(40, 45), the last 5 ids.
        val endIndex = pageNo * pageSize
        return if(userList.size <= endIndex)
            userList.subList(endIndex - pageSize, userList.size)
        else
            userList.subList(endIndex - pageSize, endIndex)
    }

    /**
     * With 45 ids, page 2 gives 45 > 40, which is true, while page 3 gives 45 > 60, which is
     * false.
     */
    private fun hasNextPage(currentPage: Int) = userList.size > currentPage * pageSize

    fun onUserListFetchSuccess(data: ReactionUserDetailsQuery.Data) {
        pageVM.isLoading.set(false)
        pageVM.paginationVM.setLoading(false)
        pageVM.userList += mapToReactionUserItemVM(data.reactionUserDetails)
        // This check uses pageNo before the increment below, so it asks whether any ids remain
        // after the page just loaded.
        pageVM.isPaginationEnabled.set(hasNextPage(pageNo))
        pageNo++
    }

    fun onUserListFetchFailure(it: Throwable) {
        val errorModel = socialFeature.getErrorModel(it)
        pageVM.isLoading.set(false)
        pageVM.paginationVM.setLoading(false)

        // If nothing has been shown yet, the full error state replaces the list. Otherwise the
        // rows already loaded stay and the view gets a one-off error event.
        if (pageVM.userList.isEmpty()) {
            pageVM.hasError.set(true)
        } else {
            postDataViewEvent(DataViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
        }

        // The tab-load-failed analytics event is sent only when the first page fails.
        if(pageNo == 1)
            sendTabLoadFailedEvent(errorModel.error.httpCode, errorModel.error.msgText)
    }

    fun mapToReactionUserItemVM(userList: List<ReactionUserDetailsQuery.ReactionUserDetail?>?): List<ChatReactionUserItemVM> {
        val isDM = isDMChannel()
        val currentUserId = socialFeature.getUserId()
        val vmList = ArrayList<ChatReactionUserItemVM>()
        // Outside a DM, every row shows the first reaction's key. In a DM, each user's key comes
        // from the reaction whose userIds holds that user, and is null if none does.
        val defaultKey = getReactionDataFlowState()?.firstOrNull()?.key
        val cdnUrl = socialFeature.isReactionsEnabled

        userList?.forEach {
            if(it != null) {
                val reactionKey = if(isDM) getReactionDataFlowState()?.firstOrNull{
                    rdf -> rdf.userIds.contains(it.id)
                }?.key else defaultKey

                // Ids are compared as strings. The current user's row gets the localized default
                // text in place of the team name, while the raw teamName is still passed too. That
                // row goes to the front of this batch.
                val isCurrentUser = currentUserId.toString() == it.id
                val teamName = if(isCurrentUser) resourceProvider.getString(R.string.chat_default_user_message) else it.teamName
                // An id that is not numeric becomes a null user id for the row.
                val reactionUserItemVM = ChatReactionUserItemVM(it.id.toIntOrNull(), it.userGuid, it.profilePicUrl, it.teamName, teamName, it.userFullName, isCurrentUser, reactionKey, cdnUrl, isDM, this)
                if(isCurrentUser){
                    vmList.add(0, reactionUserItemVM)
                } else
                    vmList.add(reactionUserItemVM)

            }
        }

        return vmList
    }

    override fun onRequestNextPage() {
        fetchUserInfoList()
    }

    /**
     * Forwards each outcome of a message button to the view as an event. The progress bar is
     * handled directly through showHideProgressBar.
     */
    val messageButtonClickHandler = object : MessageButtonHandler.Callback{
        override fun showError(errorModel: DisplayError) {
            postDataViewEvent(DataViewEvent(SHOW_ERROR, errorModel))
        }

        override fun showProgressBar(show: Boolean) {
            showHideProgressBar(show)
        }

        override fun showWarning(msg: String) {
            postDataViewEvent(DataViewEvent(SHOW_WARNING_MESSAGE, msg))
        }

        override fun openDMChat(state : FlowState) {
            postDataViewEvent(DataViewEvent(OPEN_DM_CHAT, state))
        }

        override fun openMessageRequestForm(state: FlowState) {
            postDataViewEvent(DataViewEvent(OPEN_MESSAGE_REQUEST_FORM, state))
        }

    }

    /**
     * Returns 0 when the flow state is not a reaction-listing state.
     */
    fun getMessageId(): Long {
        return (flowState as? ChatReactionUserListingFlowState)?.messageId ?: 0
    }

    fun getChannelUrl(): String? {
        return (flowState as? ChatReactionUserListingFlowState)?.channelUrl
    }

    fun getSenderId(): String? {
        return (flowState as? ChatReactionUserListingFlowState)?.senderId
    }

    override fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM) {
        // Does nothing when the row has no userGuid. The progress bar is hidden on completion or
        // error. On success the view gets the startChat data paired with the row, and the sheet is
        // dismissed.
        itemVM.userGuid?.let {
            compositeDisposable.add(socialFeature.fetchChannelAndConnectionInfo(it)
                    .doOnSubscribe { showHideProgressBar(true) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete{ showHideProgressBar(false) }
                    .doOnError { showHideProgressBar(false) }
                    .subscribe({ data ->
                        postDataViewEvent(DataViewEvent(MESSAGE_BUTTON_CLICK, Pair(data.startChat, itemVM)))
                        listener?.dismissBottomSheet()
                    }, { throwable ->
                        postDataViewEvent(DataViewEvent(SHOW_ERROR, socialFeature.mapError(throwable)))
                    }))
        }
    }

    override fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM) {
        // Only the displayed row is removed, and the paged id list is left as it is. The listener
        // then gets the reaction key and the number of rows left. The sheet closes once the last
        // row is gone.
        pageVM.userList.remove(itemVM)

        listener?.removeReaction(itemVM.reactionKey, pageVM.userList.size)

        if(pageVM.userList.isEmpty()){
            listener?.dismissBottomSheet()
        }
    }

    override fun onProfileClicked(userId: Int?) {
        val flowState = ProfileHolderFlowState(userId,
                source = "reaction_bottom_sheet")
        postDataViewEvent(DataViewEvent(OPEN_USER_PROFILE, flowState))
        listener?.dismissBottomSheet()
    }

    fun sendTabLoadFailedEvent(errorCode: Int, errorMessage: String) {
        // The reaction key is reported only for non-DM channels, so DM failures send an empty key.
        val reactionKey = if(!isDMChannel()) getReactionDataFlowState()?.firstOrNull()?.key else null
        // The arguments follow the event constructor's order. A missing channel URL becomes an
        // empty string, and a missing or non-numeric sender id becomes -1.
        BlockExecutor.invokeBlock {
            // The app's ReactionBottomSheetTabLoadFailed, in its constructor's order.
            socialFeature.trackEvent(ReactionBottomSheetTabLoadFailed(
                    ChannelUrl(getChannelUrl() ?: ""),
                    HttpErrorCode(errorCode.toString()),
                    ErrorMessage(errorMessage),
                    IsDMChannel(isDMChannel()),
                    MessageLong(getMessageId()),
                    ReactionKey(reactionKey ?: ""),
                    SenderId(getSenderId()?.toLongOrNull() ?: -1)
            ))
        }
    }
}
