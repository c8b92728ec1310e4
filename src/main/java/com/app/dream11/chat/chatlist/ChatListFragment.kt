/*
 * Shows the chat list screen as a RecyclerView whose composite adapter stacks a pending-request
 * carousal, a promotion banner and the chat list, and can also hold an empty state and a
 * suggested-people section. The presenter drives the screen: it sends a new page view model to
 * onPageVMUpdate and numeric view events to onDataViewEvent, which add or remove sections, scroll,
 * or open React routes. The presenter observes the fragment lifecycle and subscribes to realtime
 * updates after it starts; both are undone in onDestroyView. Whether the list sat at the top is
 * saved in onStop and restored in onStart.
 */
package com.app.dream11.chat.chatlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import common.BindingAdapter
import o.PopupMenuItem as BottomSheetItem
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.ItemListAdapter as ChatListAdapter
import app.ChatListBinding
import common.ChatComponent
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter as CompositeAdapter
import common.EventName
import io.reactivex.Observable
import common.FlowOperationListener
import common.ReactBridge
import o.PresenterDataEvent as ViewEvent

/**
 * Adapters, the layout manager and the bottom sheet all belong to the current view, so
 * onDestroyView clears them and onPageVMUpdate builds them again for the next view.
 */
class ChatListFragment : BaseFragmentMVP<ChatListVM>() {
  private var layoutManager: LinearLayoutManager? = null
  private var mainAdapter: CompositeAdapter? = null
  private var popupMenuBottomSheet: PopupMenuBottomSheet<BottomSheetItem>? = null
  private var suggestedPeopleAdapter: BindingAdapter<ChatListSuggestedPeopleVM>? = null
  private var emptyStateAdapter: BindingAdapter<ChatEmptyStateVM>? = null
  private var emptyStateView: View? = null
  /**
   * Set in onStop from isScrolledTop and read in onStart, so the list returns to position 0 only
   * if it was already at the top.
   */
  private var isScrolledTopTop: Boolean = false
  private var viewBinding: ChatListBinding? = null
  /**
   * Passed to the paginated RecyclerView as its pagination threshold.
   */
  private val PAGINATION_THRESHOLD = 2

  /**
   * The lazy delegate matters because myPromotionViewListener is declared below it; an eager
   * initializer would run before that property is set and pass null.
   */
  private val chatListPresenter by lazy {
    ChatComponent.getInstance().createChatListPresenter(myPromotionViewListener)
  }

  private val myPromotionViewListener =
    object : FlowOperationListener {
      // Forwards the flow state's "url" extra as a deep link of type "webview". If the host
      // activity is not a ReactHomeActivity, nothing happens.
      override fun performFlowOperation(flowState: FlowState) {
        val reactActivity =
          baseActivity as? ReactHomeActivity ?: return
        reactActivity.emitDeepLink(
          flowState.getString("url"),
          "WEBVIEW".lowercase(),
        )
      }

      override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> =
        baseActivity.performFlowOperationForResult(flowState)
    }

  override fun getPresenter(): ChatListPresenter = chatListPresenter

  override fun postViewCreated(
    restored: Boolean,
    bundle: Bundle?,
  ) {
    setTitle(getString(R.string.chats))
    // The presenter reacts to the lifecycle itself; onDestroyView removes this observer again.
    lifecycle.addObserver(chatListPresenter)
  }

  override fun postPresenterStart() {
    super.postPresenterStart()
    // Runs only after the base class has started the presenter, so realtime updates reach a
    // presenter that is ready.
    presenter.subscribeForRealtimeUpdates()
  }

  fun onNewGroupInviteFlowState(flowState: FlowState?) {
    presenter.onNewGroupInviteFlowState(flowState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clean up empty state animation
    mainAdapter?.let { adapter ->
      if (emptyStateAdapter != null && adapter.contains(emptyStateAdapter!!)) {
        emptyStateView?.let { view ->
          if (view is Dream11PagerAnimationView) {
            view.disposeSubscription()
          }
        }
      }
    }

    presenter.unsubscribeForRealtimeUpdates()
    lifecycle.removeObserver(chatListPresenter)
    mainAdapter = null
    layoutManager = null
    // dismissAllowingStateLoss avoids an exception if the activity state has already been saved.
    popupMenuBottomSheet?.let { if (it.isAdded) it.dismissAllowingStateLoss() }
    popupMenuBottomSheet = null
    suggestedPeopleAdapter = null
    emptyStateAdapter = null
    emptyStateView = null
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater,
  ) {
    inflater.inflate(R.menu.chat_list_fragment_menu, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    val searchItem = menu.findItem(R.id.info)
    if (searchItem != null) {
      // The menu item with id info is shown only when the presenter reports DMs as enabled. A
      // missing item is skipped.
      searchItem.isVisible = chatListPresenter.isDMEnabled()
    }
    super.onPrepareOptionsMenu(menu)
  }

  override fun onStart() {
    super.onStart()
    // Restores the top position saved in onStop, so the list opens at position 0 again.
    if (isScrolledTopTop) scrollToTop()

    // Start empty state animation if it's showing
    emptyStateAdapter?.let { adapter ->
      if (mainAdapter?.contains(adapter) == true) {
        presenter.setAnimationActive(true)
      }
    }
    // Coming back from a chat window opened by deeplink: notify React and refresh the list
    if (getFlowState().getExtra("isFromChatWindowDeeplink") == true) {
      // React resolves the promise with the resolve callback, which refreshes the chat list. No
      // reject callback is given.
      ReactBridge.sendEvent(
        EventName("CHAT_WINDOW_BACK_PRESS"),
        PromiseImpl({ _ ->
          chatListPresenter.refreshChatlist()
        }, null),
      )
    }
  }

  /**
   * Public hook that tells the presenter the screen has stopped; refreshPage is its counterpart
   * for starting.
   */
  fun disconnectSenbird() {
    chatListPresenter.onScreenStopped()
  }

  fun refreshPage() {
    chatListPresenter.onScreenStarted()
  }

  override fun onResume() {
    super.onResume()
    // Clears chat notifications every time the screen comes to the front.
    ChatNotificationHelper.clearNotifications(baseActivity)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding = rootBinding as? ChatListBinding
    setHasOptionsMenu(true)
  }

  override fun onStop() {
    super.onStop()

    // Stop empty state animation if it's showing
    emptyStateAdapter?.let { adapter ->
      if (mainAdapter?.contains(adapter) == true) {
        presenter.setAnimationActive(false)
      }
    }

    isScrolledTopTop = isScrolledTop()
  }

  /**
   * False while no layout manager exists, which is before the first view model arrives and after
   * onDestroyView.
   */
  private fun isScrolledTop() = layoutManager != null && layoutManager!!.findFirstVisibleItemPosition() == 0

  private fun scrollToTop() {
    // Exceptions are only printed, so a failed scroll never crashes the screen.
    try {
      viewBinding?.chatListView?.scrollToPosition(0)
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }

  override fun onPageVMUpdate(vm: ChatListVM?) {
    rootBinding.setVariable(BR.chatListVM, vm)
    if (vm != null) {
      // Adapters are built only once per view, when the RecyclerView has none yet. Later updates
      // just rebind the view model, and the adapters keep the lists of the first model.
      if (viewBinding?.chatListView?.adapter == null) {
        layoutManager = LinearLayoutManager(baseActivity)
        viewBinding?.chatListView?.layoutManager = layoutManager

        val chatListAdapter = ChatListAdapter<ChatListItemVM>()
        chatListAdapter.setItems(vm.chatListLiveVM.chatList)
        chatListAdapter.setItemBinding(vm.itemBinding)

        // The empty-state and suggested-people adapters are created here but not attached. Events
        // 2 and 7 attach and detach them.
        emptyStateAdapter =
          BindingAdapter(
            R.layout.layout_chat_empty_state,
            vm.emptyStateVM,
          )

        suggestedPeopleAdapter =
          BindingAdapter(
            R.layout.layout_chat_list_suggested_people,
            vm.suggestedPeopleVM,
          )

        // Order of addAdapter calls sets the on-screen order: carousal, banner, chat list. The
        // empty state is later inserted at index 2 and suggested people appended at the end.
        mainAdapter = CompositeAdapter(null)
        mainAdapter?.addAdapter(
          BindingAdapter(
            R.layout.adapter_pending_request_carousal,
            vm.pendingRequestCarousalVM,
          ),
        )
        mainAdapter?.addAdapter(
          BindingAdapter(
            R.layout.adapter_chat_list_banner,
            vm.promotionBannerVM,
          ),
        )
        mainAdapter?.addAdapter(chatListAdapter)
        mainAdapter?.let {
          // paginationVM tells the view when to load more. With a threshold of 2, loading starts
          // when the end of the list is about two items away.
          viewBinding?.chatListView?.setPaginatedAdapter(it, vm.paginationVM)
          viewBinding?.chatListView?.setPaginationThreshold(PAGINATION_THRESHOLD)
        }
      }
    }
  }

  override fun onDataViewEvent(event: Any?) {
    super.onDataViewEvent(event)
    if (event is FlowState) {
      onFlowStateChange(event)
      return
    }
    if (event is ViewEvent) {
      when (event.id) {
        // Scroll to top
        1 -> {
          // Scrolls only when the first visible item is at position 0 or 1, so a user who has
          // scrolled further down is not pulled back. With no layout manager, both checks are
          // false.
          if (isScrolledTop() || (layoutManager?.findFirstVisibleItemPosition() ?: 0) == 1) {
            scrollToTop()
          }
        }

        // Empty state visibility
        2 -> {
          // Data that is not a Boolean is ignored; events 6, 7, 8, 9 and 10 follow the same rule
          // for their own types.
          val showEmptyState = event.data as? Boolean ?: return
          handleEmptyStateVisibility(showEmptyState)
        }

        // Dismiss bottom sheet
        3 -> {
          popupMenuBottomSheet?.dismiss()
        }

        // Open group chat window
        8 -> {
          val activity = (activity as? ReactHomeActivity) ?: return
          (event.data as? FlowState)?.let {
            activity.openRoute(
              params = it.extras,
              routeName = ReactRoute.GroupChatWindow.name,
              navigateWay = FlipNavigate.PUSH,
            )
          }
        }

        // Show popup menu bottom sheet
        6 -> {
          // The cast to the generic list type is unchecked; only the outer List type is checked at
          // runtime.
          val items = (event.data as? List<BottomSheetItem>) ?: return
          showPopupMenuBottomSheet(items)
        }

        // Toggle suggested people section
        7 -> {
          val shouldShow = event.data as? Boolean ?: return
          handleSuggestedPeopleVisibility(shouldShow)
        }

        // Open DM chat window
        9 -> {
          val activity = (activity as? ReactHomeActivity) ?: return
          (event.data as? FlowState)?.let {
            activity.openRoute(
              params = it.extras,
              routeName = ReactRoute.DMChatWindow.name,
              navigateWay = FlipNavigate.PUSH,
            )
          }
        }

        // Open user picker
        10 -> {
          val activity = (activity as? ReactHomeActivity) ?: return
          (event.data as? Map<String, Any?>)?.let { extras ->
            activity.openRoute(
              params = extras,
              routeName = ReactRoute.UserPicker.name,
              navigateWay = FlipNavigate.PUSH,
            )
          }
        }
      }
    }
  }

  private fun handleEmptyStateVisibility(showEmptyState: Boolean) {
    when (showEmptyState) {
      true -> {
        // Insert empty state at position 2 of composite adapter
        if (emptyStateAdapter != null && mainAdapter != null && !mainAdapter!!.contains(emptyStateAdapter!!)) {
          // The contains check above keeps repeated show events from adding the empty state twice.
          mainAdapter!!.addAdapter(emptyStateAdapter!!, 2)
          // Get the empty state view for animation
          val holder = viewBinding?.chatListView?.findViewHolderForAdapterPosition(2)
          emptyStateView = holder?.itemView
          // Start animation for empty state
          emptyStateView?.let { view ->
            if (view is Dream11PagerAnimationView) {
              view.onActive()
            }
          }
          presenter.setAnimationActive(true)
        }
      }

      false -> {
        // Remove empty state from composite adapter and stop animation
        if (emptyStateAdapter != null && mainAdapter != null && mainAdapter!!.contains(emptyStateAdapter!!)) {
          mainAdapter!!.removeAdapter(emptyStateAdapter!!)
          presenter.setAnimationActive(false)
          // Stop animation
          emptyStateView?.let { view ->
            if (view is Dream11PagerAnimationView) {
              view.onInactive()
              view.disposeSubscription()
            }
          }
          emptyStateView = null
        }
      }
    }
  }

  private fun handleSuggestedPeopleVisibility(shouldShow: Boolean) {
    when (shouldShow) {
      true -> {
        // Add suggested people at the end of composite adapter
        if (suggestedPeopleAdapter != null && mainAdapter != null && !mainAdapter!!.contains(suggestedPeopleAdapter!!)) {
          // Adding with no index appends after the chat list; the contains check keeps duplicate
          // events from adding it twice.
          mainAdapter!!.addAdapter(suggestedPeopleAdapter!!)
        }
      }

      false -> {
        // Remove suggested people from composite adapter
        if (suggestedPeopleAdapter != null && mainAdapter != null && mainAdapter!!.contains(suggestedPeopleAdapter!!)) {
          mainAdapter!!.removeAdapter(suggestedPeopleAdapter!!)
        }
      }
    }
  }

  override fun getFragmentLayout() = R.layout.fragment_chat_list

  private fun showPopupMenuBottomSheet(items: List<BottomSheetItem>) {
    // Each call builds a new sheet and replaces the stored reference. Event 3 and the destroy
    // callbacks only reach the latest one.
    popupMenuBottomSheet =
      PopupMenuBottomSheet<BottomSheetItem>().apply {
        setStyle(
          DialogFragment.STYLE_NORMAL,
          R.style.FullscreenRoundedBottomSheetDialog,
        )
      }
    popupMenuBottomSheet?.setItems(
      items,
      ItemBinding.of<BottomSheetItem> { binding, _, _ ->
        binding.set(BR.item_vm, R.layout.group_chat_list_fab_menu_item)
      },
    )
    // The sheet is shown with the activity's fragment manager, so it can outlive this fragment's
    // view; onDestroyView and onDestroy dismiss it.
    popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, "group_list_fab_action_dialog")
  }

  override fun onDestroy() {
    val bottomSheet = popupMenuBottomSheet
    // Also dismisses here, because the sheet may still be showing if onDestroy runs without the
    // dismissal in onDestroyView.
    if (bottomSheet != null && bottomSheet.isAdded) bottomSheet.dismissAllowingStateLoss()
    super.onDestroy()
  }

  /**
   * Returns false for every group id.
   */
  override fun shouldShowChatNotification(groupId: String): Boolean = false
}
