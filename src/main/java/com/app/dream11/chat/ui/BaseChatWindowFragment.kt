/*
 * Hosts a chat window. It builds the message list and turns presenter events into UI work such as
 * scrolling, pickers, bottom sheets, React routes and contest joins. The presenter comes from
 * getChatWindowPresenter and is cached by getPresenter. onPageVMUpdate builds the list once, and
 * onDataViewEvent dispatches incoming events by their type and id. layoutManager, chatAdapter, the
 * current ActionMode and the swipe helper are shared by the scroll, long-press and lifecycle code.
 * getPresenter must run before the first onPageVMUpdate; otherwise chatWindowPresenter is still
 * null, so no swipe helper is attached and sections get no item binding.
 */
package com.app.dream11.chat.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.ChatSpacingItemDecoration
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.ContestJoinNavUtils
import com.app.dream11.chat.rncjhelper.RNCJHelperParams
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.react.NativeFrameLayout
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.Giphy
import common.AdapterBindingCallback
import common.AppUtils
import base.BasePresenter as BaseMVPPresenter
import common.CommonUtils
import common.ContestRouteHelper
import o.PresenterDataEvent as DataViewEvent
import common.DateSeparatorAdapter
import common.EmptyViewAdapter
import common.ItemListAdapter
import common.MergeAdapter
import o.PopupMenuItem
import common.PopupMenuLabelItem
import o.ProgressDialogHelper
import o.CallbackKey as ReactCallbackKey
import o.CallbackRegistry as ReactCallbackRegistry
import o.Section as SectionItem
import common.SectionedAdapter
import droidninja.filepicker.utils.Orientation
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import droidninja.filepicker.FilePickerBuilder
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.app.dream11Pro.R

/**
 * Subclasses supply the presenter, the VM binding, the input field, the message RecyclerView and
 * the reaction overlay. This class acts as the long-press ActionMode callback and as the
 * group-join listener.
 */
abstract class BaseChatWindowFragment<T : IChattableVM> : BaseFragmentMVP<T>(), ActionMode.Callback, IGroupJoinListener {
  /**
   * Created only on the first onPageVMUpdate that finds the RecyclerView without an adapter. It
   * stays null until then, and the scroll helpers return early or do nothing while it is null.
   */
  private var chatAdapter: SectionedAdapter<SectionItem<ChatMessageSectionKey, ChatMessageVM>>? = null
  private var emptyAdapter: EmptyViewAdapter<BaseChatWindowVM>? = null
  /**
   * Written in onStop from the current list position and consumed once in onStart, so a list that
   * was at the bottom when the screen stopped is put back at the bottom when it starts again.
   */
  private var isScrolledToBottom = false
  private var layoutManager: LinearLayoutManager? = null
  private var chatWindowPresenter: BaseChatWindowPresenter<T>? = null
  private var touchHelper: ItemTouchHelper? = null
  private var longClickOptions: MessageLongClickOptions? = null
  /**
   * Non-null only while the long-press action menu is open. It is set in onCreateActionMode and
   * cleared in onDestroyActionMode, and auto-scroll for new messages is skipped while it is set.
   */
  private var mode: ActionMode? = null
  private var gifBottomSheet: BaseBottomSheetFragment<GifBottomSheetVM>? = null
  private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupMenuItem>? = null
  private var reactionBottomSheet: ChatReactionViewAllBottomSheet? = null
  private var leagueJoinProgressable: ProgressDialogHelper? = null
  /**
   * Lazy, so the manager is built on its first use in handleAppUpdate, when baseActivity is
   * available. Its callback does nothing.
   */
  private val playStoreAppUpdateManager by lazy {
    PlayStoreAppUpdateManager(baseActivity) {
    }
  }


  private val IMAGE_COUNT = 1
  private val RC_PICK_IMAGE = 101

  /**
   * Divided by the screen density to get the smooth-scroll speed. At 480 dpi that is 100 / 480 ≈
   * 0.21 ms per pixel, so lower-density screens scroll each pixel more slowly.
   */
  private val MILLISECONDS_PER_INCH = 100f
  /**
   * Shared by both popup menu sheets. Event 22 looks this tag up to decide whether to delay
   * opening the keyboard.
   */
  private val popupBottomSheetDialogTag = "message_actions_dialog"

  /**
   * Read by onDestroyActionMode and reset to true there after every action mode ends. A menu
   * click, or event 1002 without a true Boolean, sets it to false, which suppresses the dismissed
   * event for that one close.
   */
  var shouldSendReactionDismissedEvent = true

  private val contestJoinNativeParams = "contestJoinNativeParams"

  /**
   * Layout ids returned as-is by getNonSupportedItemsForTooltip; the list is built once per
   * fragment instance.
   */
  private val nonSupportedItemsForTooltip: ArrayList<Int> = arrayListOf(
    R.layout.item_admin_info_message,
    R.layout.item_admin_warning_admin_message,
    R.layout.item_admin_info_message_with_cta,
    2131558478,
    R.layout.adapter_chat_date_header
  )

  /**
   * SectionedAdapter calls this for each section to get that section's child adapter; the work is
   * done by getAdapterForSection.
   */
  private val adapterBindingCallback = object : AdapterBindingCallback<SectionItem<ChatMessageSectionKey, ChatMessageVM>> {
    override fun getAdapter(t: SectionItem<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
      return getAdapterForSection(t)
    }
  }

  private var isMessageReactionIxtelinEventSent = false

  /**
   * Called by getPresenter, which caches the result in chatWindowPresenter and fails if it is
   * null.
   */
  abstract fun getChatWindowPresenter(): BaseChatWindowPresenter<T>?
  abstract fun bindVM(pageVM: T)
  /**
   * Used to focus input for the keyboard and to read the draft text that is passed on to the image
   * crop flow.
   */
  abstract fun getInputChatMessageView(): CustomEditTextView?
  abstract fun getChatMessageRecyclerView(): RecyclerView?

  abstract fun getReactionOverlayView(): View?

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // The dialog cannot be dismissed by the user; only code can hide it.
    leagueJoinProgressable = ProgressDialogHelper(baseActivity).apply {
      setCancelable(false)
    }

    addTransition()

    // Keeps CHANGING transitions on the input row only while the field is empty, so the row is not
    // animated on every keystroke once text is present. A null Editable leaves the setting
    // unchanged.
    view?.findViewById<EditText>(R.id.chat_input_bar_message)?.addTextChangedListener(object: TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(input: Editable?) {
        if (input != null) {
          if (input.isEmpty()) {
            //There is no text in input field
            addTransition()
          } else {
            //There is text in input field
            removeTransition()
          }
        }
      }

    })

    // Giphy is configured each time the view is created, using the key from SocialController,
    // before any GIF sheet can be opened.
    SocialController().apply {
      Giphy.configure(requireContext(), getGiphyConfigKey(), true)
    }
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The fragment's view is attached by now, so the lookup of the input row container can reach
    // it.
    addTransition()
    ((view.parent as? NativeFrameLayout)?.findViewById<FrameLayout>(R.id.native_chat_window_placeholder))?.visibility = View.GONE
  }


  /**
   * Enables CHANGING animations on the input row container. If the fragment has no view or the
   * container is missing, it does nothing.
   */
  fun addTransition() {
    val view = view?.findViewById<ViewGroup>(R.id.chat_input_bar_row_container)
    view?.let {
      val transition = it.layoutTransition
      if (!transition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
        transition.enableTransitionType(LayoutTransition.CHANGING)
      }
    }
  }

  fun removeTransition() {
    val view = view?.findViewById<ViewGroup>(R.id.chat_input_bar_row_container)
    view?.let {
      val transition = it.layoutTransition
      if (transition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
        transition.disableTransitionType(LayoutTransition.CHANGING)
      }
    }
  }


  /**
   * The VM is rebound on every update, but the list is set up only while the RecyclerView has no
   * adapter. Sections are passed to the adapter only on that first build.
   */
  override fun onPageVMUpdate(pageVM: T) {
    bindVM(pageVM)
    val baseChatWindowVM = pageVM.getBaseChatWindowVM()
    getChatMessageRecyclerView()?.let {
      if (it.adapter == null) {
        layoutManager = LinearLayoutManager(baseActivity)
        // Disables item animations for the message list.
        it.itemAnimator = null
        layoutManager?.apply {
          this.stackFromEnd = true // messages are laid out starting from the bottom of the list
        }

        val itemSpace = resources.getDimensionPixelOffset(R.dimen.chat_window_same_sender_gap)
        val sectionSpace = resources.getDimensionPixelOffset(R.dimen.chat_window_other_sender_gap)

        // Separate gaps for messages from the same sender and from a different sender, both read
        // from dimension resources.
        it.addItemDecoration(ChatSpacingItemDecoration(itemSpace, sectionSpace))
        it.layoutManager = layoutManager
        // Swipe gestures are attached unless the channel is one-to-one with canned text. The
        // presenter must implement the swipe handler interface, or the cast throws.
        chatWindowPresenter?.let { presenter ->
          if (!presenter.isOneToOneChannelWithCannedText()) {
            touchHelper = ItemTouchHelper(GroupChatSwipeController(requireContext(), presenter as GroupChatSwipeController.IMessageSwipeHandler))
            touchHelper?.attachToRecyclerView(it)
          }
        }

        chatAdapter = SectionedAdapter(adapterBindingCallback)
        emptyAdapter = EmptyViewAdapter(R.layout.layout_chat_window_empty_state, baseChatWindowVM)
        chatAdapter?.apply {
          setSections(baseChatWindowVM.listOfSections())
        }

        // Keeps up to 10 off-screen item views ready for reuse.
        it.setItemViewCacheSize(10)

        // The empty-state layout is bound to the same BaseChatWindowVM and handed to the sectioned
        // adapter.
        chatAdapter?.setEmptyAdapter(emptyAdapter!!)
        it.adapter = chatAdapter
      }
    }
  }

  fun getNonSupportedItemsForTooltip(): ArrayList<Int> {
    return nonSupportedItemsForTooltip
  }

  override fun onStart() {
    super.onStart()
    if (isScrolledToBottom) {
      scrollToBottom()
      isScrolledToBottom = false
    }
  }

  override fun onStop() {
    super.onStop()
    mode?.finish()
    AppUtils.hideKeyboard(baseActivity)
    isScrolledToBottom = isScrolledToBottom()
    chatWindowPresenter?.onStop()
  }

  fun isScrolledToBottom(): Boolean {
    // True only when the last visible index equals the last adapter index. For example, with 20
    // items and item 19 visible, it returns true; with both objects still null, it returns false.
    return layoutManager != null && chatAdapter != null && layoutManager?.findLastVisibleItemPosition() == chatAdapter?.itemCount?.minus(1)
  }

  override fun getPresenter(): BaseMVPPresenter<T> {
    // Caches the presenter that the rest of the fragment uses and asserts that it is non-null.
    return getChatWindowPresenter().also {
      this.chatWindowPresenter = it
    }!!
  }

  fun scrollToBottom() {
    if (chatAdapter == null || layoutManager == null) {
      return
    }
    // Jumps without animation to the last index, count - 1.
    layoutManager?.scrollToPosition(chatAdapter!!.count - 1)
  }

  /**
   * Each section becomes a merge of its message list headed by a date separator for the
   * section's date. The item binding is set only when the presenter supplies one.
   */
  fun getAdapterForSection(sectionItem: SectionItem<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter = ItemListAdapter<ChatMessageVM>().apply {
    this.setItems(sectionItem.items)
    chatWindowPresenter?.itemBinding()?.let {
      this.setItemBinding(it)
    }
  }.let {
    // The merge adapter holds the message list and the date separator for the section's date.
    MergeAdapter(it).apply {
      addAdapter(DateSeparatorAdapter(R.layout.adapter_chat_date_header, sectionItem.key.sectionDate))
    }
  }.let { it as BaseAdapter }


  private fun getDefaultItemAnimator(): DefaultItemAnimator {
    val itemAnimator = DefaultItemAnimator()
    itemAnimator.supportsChangeAnimations = false
    return itemAnimator
  }

  /**
   * A null URL always allows the notification. Otherwise the presenter decides, defaulting to true
   * when no presenter is cached.
   */
  override fun shouldShowChatNotification(channelUrl: String?): Boolean {
    channelUrl?.let {
      return chatWindowPresenter?.shouldShowNotification(channelUrl) ?: true
    } ?: return true
  }

  private fun openGallery() {
    AppUtils.hideKeyboard(baseActivity)
    // On API 30 and later, the system content chooser returns a content URI. On older versions,
    // the file picker is limited to one portrait photo without camera and returns file paths.
    // onActivityResult handles both under RC_PICK_IMAGE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val intent = Intent(Intent.ACTION_GET_CONTENT)
      intent.type = "image/*"
      startActivityForResult(Intent.createChooser(intent, "PROFILE_PIC"), RC_PICK_IMAGE)
    }else{
      FilePickerBuilder.instance
        .setMaxCount(IMAGE_COUNT)
        .setActivityTheme(R.style.ChatImagePickerTheme)
        .withOrientation(Orientation.PORTRAIT_ONLY)
        .enableCameraSupport(false)
        .pickPhoto(this, RC_PICK_IMAGE)
    }

  }

  /**
   * Events are split first by class, then by id. The two id spaces overlap (8, 10), so the class
   * check decides which handler runs.
   */
  override fun onDataViewEvent(dataViewEvent: Any?) {
    if (dataViewEvent is DataViewEvent) {
      when (dataViewEvent.id) {
        // The payload may be a Boolean or an Int; see scrollToBottom(Any?).
        1 -> scrollToBottom(dataViewEvent.data)
        2 -> {
          openGallery()
        }
        3 -> {
          (dataViewEvent.data as? Boolean)?.let {
            chatAdapter?.updateChannelStatus(it)
          }
        }
        8 -> {
          baseActivity.onBackPressed()
        }
        10 -> {
          (dataViewEvent.data as? List<PopupMenuItem>)?.let {
            showPopupMenuBottomSheet(it)
          }
        }
        11 -> {
          popupMenuBottomSheet?.dismiss()
        }
        // A hard cast, so this event's data must be an IMessage.
        19 -> showReportAbuseAlert(dataViewEvent.data as IMessage)
        20 -> {
          AppUtils.shareText(activity, getString(R.string.chat_share_title), dataViewEvent.data.toString())
        }
        21 -> {
          (dataViewEvent.data as? Int)?.let {
            scrollListToPosition(it)
          }
        }
        22 -> {
          // If a popup sheet is still registered under the shared tag, the keyboard opens 500 ms
          // later so it is not shown under the closing sheet. Any exception is printed and
          // ignored.
          try {
            if (baseActivity.supportFragmentManager.findFragmentByTag(popupBottomSheetDialogTag) != null) {
              getInputChatMessageView()?.postDelayed({
                showKeyboard()
              }, 500)
            } else {
              showKeyboard()
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        26 -> {
          // Posted, so the jump to index 0 runs after any pending layout pass.
          getChatMessageRecyclerView()?.post {
            layoutManager?.scrollToPosition(0)
          }
        }
        29 -> {
          (dataViewEvent.data as? ChatContestCard)?.let {
            joinContest(it)
          }
        }
        30 -> {
          showGIFBottomSheet()
        }
        31 -> {
          AppUtils.hideKeyboard(baseActivity)
        }
        33 -> {
          chatWindowPresenter?.updateJoinedContests()
        }
        37 -> {
          (dataViewEvent.data as? List<PopupMenuLabelItem>)?.let {
            showPopupMenuBottomSheetWithLabel(it)
          }
        }
        38 -> {
          (dataViewEvent.data as? String)?.let { groupId ->
            val source = if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window" else "dm_chat_window"
            (baseActivity as? ReactHomeActivity)?.openRoute(
              mapOf("groupId" to groupId, "type" to "KNOW_MORE", "source" to source),
              ReactRoute.KnowMoreBottomSheet.name,
              FlipNavigate.PUSH
            )
          }
        }
        39 -> {
          (dataViewEvent.data as? String)?.let { groupId ->
            val source = if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window" else "dm_chat_window"
            (baseActivity as? ReactHomeActivity)?.openRoute(
              mapOf("groupId" to groupId, "source" to source),
              ReactRoute.TourPicker.name,
              FlipNavigate.PUSH
            )
          }
        }
        203 -> {
          // Data that is not a String produces an ErrorModel with a null message.
          showError(rootView, ErrorModel(dataViewEvent.data as? String))
        }
        205 -> {
          (dataViewEvent.data as? String)?.let {
            (baseActivity as? ReactHomeActivity)?.openRoute(mapOf("url" to it, "type" to "WEBVIEW".lowercase(Locale.ROOT)), ReactRoute.RNWebView.name, FlipNavigate.PUSH)
          }
        }
        1001 -> {
          (dataViewEvent.data as? MessageLongClickOptions)?.let {
            showReactionPopUp(it)
          }
        }
        1002 -> {
          // Only a Boolean true keeps the dismissed event. Any other payload suppresses it for
          // this close, and finish() then runs onDestroyActionMode.
          shouldSendReactionDismissedEvent = dataViewEvent.data is Boolean && dataViewEvent.data == true
          mode?.finish()
        }
        1003 -> {
          (dataViewEvent.data as? ChatReactionViewAllBottomSheetFlowState)?.let {
            showReactionBottomSheet(it)
          }
        }
        1004 -> {
          (dataViewEvent.data as? RNJoinFeatureUpdate)?.apply {
            // Joined-contest data is refreshed only when the join reports success.
            if (isSuccess) {
              chatWindowPresenter?.updateJoinedContests()
              chatWindowPresenter?.updateCurrentContestJoinedCardData()
            }
          }
        }
        else -> {

        }
      }
    } else if (dataViewEvent is ChatNavigationEvent) {
      when (dataViewEvent.id) {
        6 -> {
          val map = hashMapOf<String, Serializable?>()
          // The helper fills the map and returns the route to open.
          val navigateRoute = ContestNavUtils.getMatchPickerParams(map, dataViewEvent.flowState)
          (baseActivity as? ReactHomeActivity)?.openRoute(map, navigateRoute.name, FlipNavigate.PUSH)
        }
        0 -> {
          val map = hashMapOf<String, Serializable?>()
          ContestNavUtils.getLeagueDetailsRoute(dataViewEvent.flowState, map)?.let {
            (baseActivity as? ReactHomeActivity)?.pushRNRoute(map, it.name)
          }
        }
        8 -> {
          val map = hashMapOf<String, Serializable>()
          ContestRouteHelper.addPrivateContestParams(dataViewEvent.flowState, map)
          map["contestCreationType"] = "GROUP_CHAT"
          (baseActivity as? ReactHomeActivity)?.openRoute(map, ReactRoute.PrivateContest.name, FlipNavigate.PUSH)
        }

        // The extras are cast unchecked to a map of Serializable values.
        10 -> this.handleAppUpdate(dataViewEvent.flowState.extras.toMap() as Map<String, Serializable>)

        12 -> {
          val map = hashMapOf<String, Serializable>()
          val navigateRoute = ContestRouteHelper.getRouteForFlowState(dataViewEvent.flowState, map)
          (baseActivity as? ReactHomeActivity)?.openRoute(map, navigateRoute.name, FlipNavigate.PUSH)
        }

        14 -> {
          (baseActivity as? ReactHomeActivity)?.openRoute(
            mapOf(Pair("url", dataViewEvent.flowState.getString("url"))),
            ReactRoute.RNWebView.name,
            FlipNavigate.PUSH
          )
        }

        11 -> {
          val map = dataViewEvent.flowState.extras.toMap() as MutableMap<String, Any?>
          // Marks the full-screen image route as opened from chat.
          map["isFromChat"] = true
          (baseActivity as? ReactHomeActivity)?.openRoute(map, ReactRoute.FullScreenImage.name, FlipNavigate.PUSH)
        }

        9 -> {
          val map = hashMapOf<String, Serializable>()
          val navigateRoute = ContestRouteHelper.getTeamViewRoute(map, dataViewEvent.flowState, true)
          (baseActivity as? ReactHomeActivity)?.openRoute(map, navigateRoute.name, FlipNavigate.PUSH)
        }
        else -> {}
      }
    }
  }

  private fun handleAppUpdate(map: Map<String, Serializable>) {
    AppUtils.hideKeyboard(context)
    // A feature flag chooses between the in-app update check and opening the app-update route with
    // the extras.
    if (AppUtils.isInAppUpdateEnabled) {
      playStoreAppUpdateManager.checkForUpdate()
    } else {
      (baseActivity as? ReactHomeActivity)?.openRoute(map, ReactRoute.AppUpdate.name, FlipNavigate.PUSH)
    }
  }

  /**
   * Each message gets its own callback key, for example message id 42 gives
   * REPORT_ABUSE_CALLBACK_42, so concurrent reports do not share a callback.
   */
  private fun getReportAbuseCallback(messageId: String) = "REPORT_ABUSE_CALLBACK_$messageId"

  private fun showReportAbuseAlert(message: IMessage) {
    val entityType = if (chatWindowPresenter?.isGroupChannel() == true) {
      EntityType.MESSAGE_GROUP
    } else {
      EntityType.MESSAGE_DM
    }
    val callBackKey = getReportAbuseCallback(message.messageId.toString())

    // The callback is registered before the route opens, so the report screen can resolve it by
    // callbackKey. On resolve, the first argument is read as a map of title, message and
    // toastType. "warning" shows a warning toast; any other type shows a toast flagged as success
    // only for "success". Reject does nothing.
    ReactCallbackKey(callBackKey)
      .let { rn ->
        ReactCallbackRegistry.register(rn, PromiseImpl(
          { os ->
            if (os.isNotEmpty()) {
              val result = os.first()
              val map = result as? WritableNativeMap
              map?.run {
                val title = map.getString("title") ?: ""
                val subTitle = map.getString("message") ?: ""
                val toastType = map.getString("toastType") ?: ""
                if (toastType == "warning") {
                  AppUtils.showWarningToast(requireActivity(), rootBinding.root, title, subTitle)
                } else {
                  AppUtils.showToast(requireActivity(), rootBinding.root, title, subTitle, toastType == "success")
                }
              }
            }
          },
          {}
        ))
      }

    hashMapOf<String, Any?>().apply {
      // Sends the raw value matching the entity type chosen above.
      this["entity"] = if (entityType == EntityType.MESSAGE_GROUP) EntityType.MESSAGE_GROUP.rawValue else EntityType.MESSAGE_DM.rawValue
      this["channelUrl"] = (this@BaseChatWindowFragment.getFlowState() as? BaseChatFlowState)?.chatUrl ?: ""
      this["messageId"] = message.messageId.toString()
      // -1 is sent when the message has no sender id.
      this["userId"] = message.senderId?.toInt() ?: -1
      this["callbackKey"] = callBackKey
    }.let { params ->
      (baseActivity as? ReactHomeActivity)?.openRoute(params, ReactRoute.ReportAbuse.name, FlipNavigate.PUSH)
    }
  }

  private fun showReactionPopUp(messageLongClick: MessageLongClickOptions) {
    longClickOptions = messageLongClick
    // Stores the options first, because onCreateActionMode reads them while building the menu.
    requireView().startActionMode(this)
  }

  override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean { // Called when the action mode is created; startActionMode() was called
    this.mode = mode
    mode.title = ""
    mode.subtitle = ""
    mode.menuInflater.inflate(R.menu.chat_message_actions, menu)
    // Each action is visible only when the stored options allow it; with no options, all four are
    // hidden.
    menu.findItem(R.id.chat_action_reply)?.isVisible = longClickOptions?.shouldShowReply ?: false
    menu.findItem(R.id.chat_action_copy)?.isVisible = longClickOptions?.shouldShowCopy ?: false
    menu.findItem(R.id.chat_action_report)?.isVisible = longClickOptions?.shouldShowReport ?: false
    menu.findItem(R.id.chat_action_use_this_team)?.isVisible = longClickOptions?.shouldShowUseTeam ?: false
    //disable the swipe after action mode is invoked
    getChatMessageRecyclerView()?.let { rv ->
      touchHelper?.let { helper ->
        helper.attachToRecyclerView(null)
      }
    }

    return true
  }

  override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
    return false // Return false if nothing is done
  }

  override fun onDestroyActionMode(mode: ActionMode) {
    // Called when the user exits the action mode
    getReactionOverlayView()?.visibility = View.GONE
    // The flag is checked before it is reset, so a menu click or event 1002 can suppress this
    // event for one close. The dismiss callback to the presenter runs either way.
    if(shouldSendReactionDismissedEvent) chatWindowPresenter?.sendReactionOverlayDismissedEvent()
    chatWindowPresenter?.onReactionPopUpDismiss()
    shouldSendReactionDismissedEvent = true
    this.mode = null
    //reattach the swipe after action mode is destroyed
    getChatMessageRecyclerView()?.let { rv ->
      touchHelper?.let { helper ->
        helper.attachToRecyclerView(rv)
      }
    }
  }

  override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
    // Cleared before finish() so the resulting onDestroyActionMode does not report a plain
    // dismissal for a chosen action.
    shouldSendReactionDismissedEvent = false
    when (item.itemId) {
      R.id.chat_action_copy -> {
        chatWindowPresenter?.onActionModeCopyMessage()
      }
      R.id.chat_action_reply -> {
        chatWindowPresenter?.onActionModeReplyMessage()
      }
      R.id.chat_action_report -> {
        chatWindowPresenter?.onActionModeReportMessage()
      }
      R.id.chat_action_use_this_team -> {
        chatWindowPresenter?.onActionModeUseThisTeamClick()
      }

    }
    mode.finish()
    return false
  }


  private fun scrollListToPosition(position: Int) {
    // Does nothing if the target is already fully visible. Otherwise it stops any fling, jumps to
    // the position, then smooth-scrolls it to snap at the top.
    layoutManager?.let {
      if (position < it.findFirstCompletelyVisibleItemPosition() ||
        position > it.findLastCompletelyVisibleItemPosition()
      ) {
        getChatMessageRecyclerView()?.stopScroll()
        it.scrollToPosition(position)
        val smoothScroller = object : LinearSmoothScroller(context) {
          override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
          }

          override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
          }

          override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            // Returns the same pixel offset from a dimension resource for every view, so the final
            // adjustment does not depend on the target view's position.
            return resources.getDimensionPixelOffset(2131165395)
          }
        }
        smoothScroller.targetPosition = position
        // Started after a post so it runs once the jump's layout has happened.
        getChatMessageRecyclerView()?.post {
          it.startSmoothScroll(smoothScroller)
        }
      }
    }
  }

  /**
   * A Boolean true forces a jump to the last item. An Int is added to the last fully visible
   * index: with 50 items, 2 new and index 47 visible, 47 + 2 = 49 matches the last index, so the
   * list scrolls. Scrolling only happens when no action mode is open.
   */
  private fun scrollToBottom(t: Any?) {
    chatAdapter?.apply {
      if (t is Boolean && t) {
        getChatMessageRecyclerView()?.stopScroll()
        layoutManager?.scrollToPosition(count - 1)
      } else if (t is Int) {
        // Defaults to 0 when the layout manager is not yet created.
        val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
        // scroll only when the user is already at the end of the list and no action mode is open
        if ((layoutManager?.let { lastVisibleItem + t == it.itemCount - 1 } == true) && (mode == null)) {
          scrollToBottom()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    (flowState as? BaseChatFlowState)?.chatUrl?.let {
      ChatNotificationHelper.clearGroupNotification(baseActivity, it)
    }
  }

  private fun showPopupMenuBottomSheet(list: List<PopupMenuItem>) {
    AppUtils.hideKeyboard(context)
    // A new sheet is created each time, and the field keeps only the latest one for event 11 to
    // dismiss.
    popupMenuBottomSheet = PopupMenuBottomSheet()
    popupMenuBottomSheet?.setStyle(DialogFragment.STYLE_NORMAL, 2131951931)
    popupMenuBottomSheet?.setItems(
      list,
      ItemBinding.of { itemBinding, _, _ -> itemBinding.set(49, R.layout.adapter_item_option_menu_bottom_sheet) }
    )
    popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, popupBottomSheetDialogTag)
  }

  private fun showPopupMenuBottomSheetWithLabel(list: List<PopupMenuLabelItem>) {
    AppUtils.hideKeyboard(context)
    // Same flow as the plain menu, but with label items, a different theme and the second item
    // layout.
    popupMenuBottomSheet = PopupMenuBottomSheet()
    popupMenuBottomSheet?.setStyle(DialogFragment.STYLE_NORMAL, R.style.ChatBottomSheetDialogTheme)
    popupMenuBottomSheet?.setItems(
      list,
      ItemBinding.of { itemBinding, _, _ -> itemBinding.set(50, R.layout.adapter_item_option_menu_bottom_sheet_v2) }
    )
    popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, popupBottomSheetDialogTag)
  }

  fun joinContest(chatContestCard: ChatContestCard) {
    // An absent invite code becomes an empty string, which is then trimmed in
    // triggerRNContestJoin.
    val inviteCode = chatContestCard.match.contestCardMetaInfo.inviteCode ?: ""
    triggerRNContestJoin(
      chatContestCard,
      inviteCode,
      if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window" else "dm_chat_window"
    )
  }

  /**
   * Copies the card's match and contest data into positional RNCJHelperParams arguments. Their
   * order must match that constructor, and the literals are the same for every join started from a
   * chat card.
   */
  private fun triggerRNContestJoin(tile: ChatContestCard, inviteCode: String, source: String) {
    val tourId = tile.match.tour.tourId
    val matchId = tile.match.matchId
    val wlsSlug = tile.match.wlsSlug
    // Passed as a string timestamp in the params.
    val currentTimeInMillis = System.currentTimeMillis()

    val contestId = tile.match.contestCardMetaInfo.id
    val singleUseTeamList = kotlin.collections.arrayListOf<Int>()
    val contestFormat = tile.match.contestCardMetaInfo.category ?: ""
    val isConfirmed = tile.match.contestCardMetaInfo.isConfirmed
    val isMultiEntry = tile.match.contestCardMetaInfo.isMultiEntry
    val contestSize = tile.match.contestCardMetaInfo.contestSize
    val prizePool = tile.match.contestCardMetaInfo.prizeAmount
    val contestType = tile.match.contestCardMetaInfo.type ?: ""
    val entryFee = tile.match.contestCardMetaInfo.entryFee
    val inviteCodeString = inviteCode.trim()
    val channelUrl = (flowState as? BaseChatFlowState)?.chatUrl ?: ""
    // Defaults to 0 members and an empty channel type when no presenter is cached.
    val memberCount = chatWindowPresenter?.channelMemberCount ?: 0
    val channelTypeDetailed = chatWindowPresenter?.channelType ?: ""
    val contestJoinHelperParams = RNCJHelperParams(
      false,
      false,
      tourId,
      matchId,
      wlsSlug,
      currentTimeInMillis.toString(),
      false,
      contestId,
      singleUseTeamList,
      -1,
      contestFormat,
      isConfirmed,
      isMultiEntry,
      contestSize,
      prizePool,
      contestType,
      -1,
      false,
      false,
      -1,
      "",
      "",
      entryFee,
      inviteCodeString,
      source,
      source,
      channelUrl,
      "",
      "group_contest_card",
      false,
      source,
      "group_contest_card",
      true,
      true,
      memberCount,
      channelTypeDetailed,
      -1
    )
    // The converted params are stored as one Serializable extra on a FlowState, and only the
    // extras map reaches onContestJoin. If the activity is not a ReactHomeActivity, nothing
    // happens.
    val joinParams = ContestJoinNavUtils.getCJIParams(contestJoinHelperParams)

    val state = FlowState(FlowStates.RN_CONTEST_JOIN_HELPER).apply {
      this.putExtra(contestJoinNativeParams, joinParams as Serializable)
    }
    (activity as? ReactHomeActivity)?.onContestJoin(state.extras.toMap())
  }

  private fun hideDialog() {
    leagueJoinProgressable?.dismiss()
  }

  private fun showDialog() {
    leagueJoinProgressable?.show()
  }


  /**
   * Focuses the input first, then opens the keyboard only if it is not already open.
   */
  fun showKeyboard() {
    getInputChatMessageView()?.requestFocus()
    if (!CommonUtils.isKeyboardOpen(baseActivity)) AppUtils.showKeyboard(baseActivity)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results with RESULT_OK are handled. On API 30 and later the returned URI string is
    // passed on; on older versions it takes the first path in SELECTED_PHOTOS, and only if that
    // path is an existing file.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        RC_PICK_IMAGE -> {
          var selected: ArrayList<String>? = null
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            openCropImageFlowState(data?.data.toString())
          }else{
            data?.extras?.let {
              selected = it.getStringArrayList("SELECTED_PHOTOS")
            }
            if (AppUtils.isNotNullOrEmpty(selected) && selected != null) {
              val path = selected!![0]
              path?.let {
                if (File(it).isFile) {
                  openCropImageFlowState(selected!![0])
                }
              }
            }
          }


        }
        else -> {}
      }
    }
  }

  /**
   * Sends the image path and the trimmed draft text into the crop flow. On success, the image path
   * returned by the flow (empty if missing) and its message are sent to the group. The
   * subscription goes into the presenter's disposable container, and errors are ignored.
   */
  private fun openCropImageFlowState(path: String) {
    val cropShareImageFlowState = CropShareImageFlowState().apply {
      this.putExtra("image_path", path as Serializable)
      getInputChatMessageView()?.let {
        this.putExtra("message", it.text?.trim().toString() as Serializable)
      }
    }

    chatWindowPresenter?.presenterDisposable?.add(
      baseActivity.performFlowOperationForResult(cropShareImageFlowState)
        .subscribe({ result ->
          if (result.success) {
            chatWindowPresenter?.sendImageMessageToGroup(CommonUtils.getStringExtra(result, "image_path") ?: "",
              CommonUtils.getStringExtra(result, "message"))
          }
        }, { }))
  }

  private fun showGIFBottomSheet() {
    AppUtils.hideKeyboard(baseActivity)
    // A new sheet is created only when there is none, it is not added, or its dialog is not
    // showing, so two GIF sheets never stack.
    if (gifBottomSheet == null || gifBottomSheet?.isAdded == false || gifBottomSheet?.dialog?.isShowing == false) {
      gifBottomSheet = GifBottomSheet().apply {
        mListener = object : IGifBottomSheetListener {
          override fun onItemSelect(media: Media) {
            // Chooses the localized text by media type name; unknown types get an empty string.
            val gifMessage = when (media.type?.name) {
              MediaType.gif.name -> {
                resources.getString(R.string.chat_gif_message)
              }
              MediaType.sticker.name -> {
                resources.getString(R.string.chat_sticker_message)
              }
              MediaType.emoji.name -> {
                resources.getString(R.string.chat_emoji_message)
              }
              else -> ""
            }
            // A missing type is sent as gif, and a missing original rendition is sent as an empty
            // URL with 0×0 size.
            chatWindowPresenter?.sendGifMessage(
              media.id,
              media.type?.name ?: MediaType.gif.name,
              media.images.original?.gifUrl ?: "",
              media.images.original?.width ?: 0,
              media.images.original?.height ?: 0,
              gifMessage
            )
          }

          override fun onMediaTypeSelected(mediaType: String) {
            chatWindowPresenter?.sendMediaTypeSelectedEvent(mediaType)
          }

          override fun onMediaSearch(
            mediaType: String,
            searchType: String,
            searchKeyword: String,
            resultCount: Int
          ) {
            chatWindowPresenter?.sendSearchTagSelectedEvent(mediaType, searchType, searchKeyword, resultCount)
          }
        }
      }
      gifBottomSheet?.show(childFragmentManager, "chat_gif")
    }
  }

  private fun showReactionBottomSheet(flowState: ChatReactionViewAllBottomSheetFlowState) {
    AppUtils.hideKeyboard(context)
    // Uses the same reuse check as the GIF sheet, so a visible reaction sheet is not opened twice.
    if (reactionBottomSheet == null || reactionBottomSheet?.isAdded == false || reactionBottomSheet?.dialog?.isShowing == false) {
      reactionBottomSheet = ChatReactionViewAllBottomSheet()
      // The presenter is cast to the listener type; with no presenter, the listener is null.
      reactionBottomSheet?.setListener(chatWindowPresenter as IReactionBottomSheetListener?)
      reactionBottomSheet?.flowState = flowState
      reactionBottomSheet?.show(childFragmentManager, "chat_reaction_bottom_sheet")
    }
  }

  override fun onDestroyView() {
    // The action mode is finished first, so its destroy callback still finds the views. The sheets
    // use dismissAllowingStateLoss because state may already be saved at this point.
    mode?.finish()
    chatWindowPresenter?.hideProgressBarIfVisible()
    if (reactionBottomSheet?.isAdded == true) {
      reactionBottomSheet?.dismissAllowingStateLoss()
    }

    if (gifBottomSheet?.isAdded == true) {
      gifBottomSheet?.dismissAllowingStateLoss()
    }
    showHideProgressBar(false)
    super.onDestroyView()
  }

  /**
   * Exposes the join progress dialog so other code can read it or swap it.
   */
  fun getLeagueJoinProgressable() = leagueJoinProgressable
  fun setLeagueJoinProgressable(join: ProgressDialogHelper?) {
    this.leagueJoinProgressable = join
  }

  /**
   * Acts only when the joined group's URL differs from the current one. It then replaces this
   * fragment's flow state and sets the group flag on the activity for that URL.
   */
  override fun onGroupJoin(flowState: GroupChatFlowState) {
    if (flowState.chatUrl != (this.flowState as? BaseChatFlowState)?.chatUrl) {
      this.flowState = flowState
      (baseActivity as? ReactHomeActivity)?.setGroupFlag(true, flowState.chatUrl)
    }
  }
}
