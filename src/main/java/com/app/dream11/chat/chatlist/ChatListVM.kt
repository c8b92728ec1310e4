/*
 * Holds the data-binding state for a chat list screen and passes user actions to a
 * ChatListHandler. Each child view model (live list, empty state, pending-request carousel,
 * banner, suggested people) gets a callback object that relays its events to the handler. List
 * size changes come in through chatListLiveVM's handler to onListUpdate, which updates
 * chatListSize and the child models. Streams that combine size, loading and error flags drive the
 * loading, error and add-group visibility. The empty-state flag is shared mutable state: the
 * error-state stream writes it, and onListUpdate and setAnimationActive read it.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import common.FlowOperationListener as BannerListener
import o.ErrorFeatureResponse as ErrorMessage
import common.PagerAnimationVM
import common.ProfileCallback
import common.ProgressCallback
import o.DeprecatedSinceApi
import io.reactivex.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.functions.BiFunction

/**
 * Every relay uses a safe call on handler, so a null handler silently drops events.
 */
class ChatListVM(
  val handler: ChatListHandler?,
  val resourceProvider: DeprecatedSinceApi,
  val paginationListener: PaginationRecyclerView.PaginationListener?,
  val channelEventObservable: () -> Observable<ChannelData>,
  val shouldShowH2HBand: Boolean,
  val shouldShowBanners: Boolean,
  val listener: BannerListener,
  val scrollDuration: Long = 0,
  val shouldShowGLBand: Boolean
) : BaseObservable() {

  val chatListSize = RxObservableField(0)
  /**
   * With a threshold of 5, onListUpdate shows suggested people for 5 items but not for 6.
   */
  val suggestPeopleVisibilityThreshold = 5
  /**
   * onListUpdate is routed back into this class so its size-derived state is refreshed. Clicks and
   * scroll requests go straight to the handler.
   */
  private val chatListListHandler = object : ChatListLiveVM.ChatListLiveHandler {
    override fun onItemClicked(item: ChatListItemVM) {
      handler?.onGroupItemClicked(item)
    }

    override fun onListUpdate(listSize: Int) {
      this@ChatListVM.onListUpdate(listSize)
    }

    override fun listScrollToTop() {
      handler?.listScrollToTop()
    }
  }
  val chatListLiveVM = ChatListLiveVM(
      channelEventObservable,
      resourceProvider,
      shouldShowH2HBand,
      shouldShowGLBand,
      chatListListHandler
  )

  private val pagerAnimationHandler = object : PagerAnimationVM.PageListener {
    override fun onPageSelected(page: Int) {
      handler?.onPageSelected(page)
    }
  }

  private val emptyStateHandler = object : ChatEmptyStateVM.IChatEmptyStateHandler {
    override fun onCreateGroupClicked() {
      handler?.onCreateGroupRequested()
    }

    override fun onStartDMClicked() {
      handler?.onStartDMRequested()
    }
  }

  // 41 is the binding variable id of the list item
  var itemBinding: ItemBinding<ChatListItemVM> = ItemBinding.of<ChatListItemVM>(
      41,
      com.app.dream11.chat.R.layout.adapter_chat_list_item
  )

  private var isEmptyStateToBeShown = false

  val hasError = RxObservableField(false)
  val isLoading = RxObservableField(true)

  val isPaginationEnabled = ObservableBoolean(false)

  var paginationVM = PaginationVM()

  /**
   * A size of 0 with loading true gives true. Once any item is present this is false, even while
   * loading continues.
   */
  val isLoadingStateToBeShown = RxObservableField(
      Observable.combineLatest(
          chatListSize.asObservable(),
          isLoading.asObservable(),
          BiFunction<Int, Boolean, Boolean> { size, isLoading -> size == 0 && isLoading })
  )

  // Also records whether the empty state applies: no items, not loading and no error
  val isErrorStateToBeShown = RxObservableField(
      Observable.combineLatest(
          chatListSize.asObservable(),
          isLoading.asObservable(),
          hasError.asObservable()
      ) { size, isLoading, hasError ->
        isEmptyStateToBeShown = (size == 0 && !isLoading && !hasError)
        // With size 0 and not loading, an error gives error true and empty false. No error gives
        // empty true and error false. Any nonzero size makes both false.
        size == 0 && !isLoading && hasError
      }
  )

  /**
   * Shows the add-group button only when the list has at least one item.
   */
  val isAddGroupButtonToBeShown = RxObservableField(
      chatListSize.asObservable().map { size -> size > 0 }
  )

  val emptyStateVM = ChatEmptyStateVM(emptyStateHandler, pagerAnimationHandler)

  val showSwipeToRefresh = ObservableBoolean(false)

  val pullToRefresh: () -> Unit = {
    handler?.onPullToRefresh()
  }

  val pendingRequestCallback = object : ProgressCallback {
    override fun showHideProgressBar(show: Boolean) {
      handler?.progressBarVisibility(show)
    }

    override fun showErrorMessage(message: ErrorMessage) {
      handler?.showErrorMessage(message)
    }
  }

  val pendingRequestCarousalVM = PendingRequestCarousalVM(pendingRequestCallback)

  val promotionBannerVM = ChatListBannerVM(shouldShowBanners, listener, scrollDuration)

  val recommendedProfileCallback = object : ProfileCallback {
    override fun showWarningMessage(message: String) {
      handler?.showWarningMessage(message)
    }

    // Errors and successes are ignored here. Only warnings reach the handler.
    override fun onError(error: ErrorMessage) {
    }

    override fun onSuccess(message: String) {
    }
  }

  val suggestedPeopleVM = ChatListSuggestedPeopleVM(recommendedProfileCallback)

  val chatListFABClicked: () -> Unit = {
    handler?.showFABOptionPopup()
  }

  fun onListUpdate(listSize: Int) {
    // chatListSize is set first so the empty-state flag, derived from it in isErrorStateToBeShown,
    // can reflect the new size before showHideEmptyState reads it below.
    chatListSize.set(listSize)
    pendingRequestCarousalVM.chatListFilled.set((listSize) > 0)
    handler?.showHideEmptyState(isEmptyStateToBeShown)
    suggestedPeopleVM.chatListSize.set(listSize)
    handler?.showSuggestedPeople(listSize <= suggestPeopleVisibilityThreshold)
  }

  fun setAnimationActive(isActive: Boolean) {
    // Has no effect unless the empty state is flagged, so the pager animation is only toggled
    // while it can be shown.
    if (isEmptyStateToBeShown)
      emptyStateVM.pagerAnimationVM.isActive.set(isActive)
  }

  fun onRetryClick() {
    handler?.onRetryClicked()
  }

  fun isEmptyStateToBeShown() = isEmptyStateToBeShown
  /**
   * The next emission of the combined stream in isErrorStateToBeShown overwrites a value set here.
   */
  fun setEmptyStateToBeShown(isEmptyStateToBeShown: Boolean) {
    this.isEmptyStateToBeShown = isEmptyStateToBeShown
  }

  /**
   * Receives every action and visibility decision this class produces. Nothing is handled locally
   * beyond updating the observable fields.
   */
  interface ChatListHandler {
    fun onGroupItemClicked(item: ChatListItemVM)

    fun onCreateGroupRequested()

    fun onStartDMRequested()

    fun onPageSelected(page: Int)

    fun onPullToRefresh()

    fun onRetryClicked()

    fun showFABOptionPopup()

    fun progressBarVisibility(show: Boolean)

    fun showErrorMessage(messages: ErrorMessage)

    fun showHideEmptyState(show: Boolean)

    fun showWarningMessage(message: String)

    fun showSuggestedPeople(show: Boolean)

    fun listScrollToTop()
  }
}
