/*
 * Holds the observable state of a chat window and decides how each message is rendered. Messages
 * live in a SectionedList keyed by ChatMessageSectionKey, and the item binding asks getBindingPair
 * for a binding variable id and a layout for each message. Unsupported, contest-card and admin
 * messages are routed first; the rest are split by sender and content type. Header, typing,
 * unread, pagination, error and reaction state are exposed as bindable or observable fields, and
 * user actions are forwarded to the optional IChatWindowHandler, doing nothing when it is null.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.reaction.IChatReactionOverlayListener
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.Section
import o.SectionedList
import shared.Reaction

class BaseChatWindowVM(
  val chatWindowHandler: IChatWindowHandler?,
  val scrollListener: DreamRecyclerView.ScrollListener? = null
) : BaseObservable() {

  val groupName = ObservableField("")
  val coverUrl = ObservableField("")
  val isConnectedWithSendbird = RxObservableField(true)
  val messages = SectionedList<ChatMessageSectionKey, ChatMessageVM>()

  val isChannelReady = RxObservableField(false)

  @get:Bindable
  var numberOfParticipants: Int = 0
    set(value) {
      field = value
      notifyPropertyChanged(BR.numberOfParticipants)
    }

  @get:Bindable
  var typingIndicatorText: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.typingIndicatorText)
      // Keeps the indicator flag in step with the text: null or blank text hides it, so callers
      // only set the text.
      showTypingIndicator = !field.isNullOrBlank()
    }

  @get:Bindable
  var showTypingIndicator = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.showTypingIndicator)
    }

  @get:Bindable
  var showUnreadCount = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.showUnreadCount)
    }

  @get:Bindable
  var unreadCountString: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.unreadCountString)
      // Same coupling as the typing indicator: clearing the string to null or blank hides the
      // unread count.
      showUnreadCount = !field.isNullOrBlank()
    }

  @get:Bindable
  var showProfilePic = true
    set(value) {
      // Stores without notifyPropertyChanged, so bound views see a new value only on a full
      // notifyChange, such as the one in the chatChannel setter.
      field = value
    }

  var chatChannel: IChatChannel? = null
    internal set(value) {
      field = value

      // isChannelReady mirrors whether a channel is set; assigning null marks the window as not
      // ready again.
      isChannelReady.set(value != null)

      // Refreshes every bindable property at once, since many bindings depend on the channel.
      notifyChange()
    }
  fun listOfSections(): ObservableList<Section<ChatMessageSectionKey, ChatMessageVM>> {
    return messages.getSections()
  }

  fun clearMessages() {
    messages.clear()
  }

  fun getLastMessage(): ChatMessageVM? {
    return messages.lastItem()
  }

  fun getSection(chatMessageSectionKey: ChatMessageSectionKey): Section<ChatMessageSectionKey, ChatMessageVM> {
    return messages.getOrCreateSection(chatMessageSectionKey)
  }

  /**
   * The lambda's result is null when there is no handler, hence the nullable Unit type.
   */
  val onScrollToBottomClicked: () -> Unit? = {
    chatWindowHandler?.onScrollBottomButtonClick()
  }

  fun onRetryClicked() {
    chatWindowHandler?.onRetryClick()
  }

  /**
   * The variable id and the layout are chosen per item, so one list can mix every message layout.
   */
  val chatMessageItemBinding: ItemBinding<ChatMessageVM> =
      ItemBinding.of { binding, _, vm ->
        val pair = getBindingPair(vm)
        binding.set(pair.first, pair.second)
      }

  fun getBindingPair(message: ChatMessageVM): Pair<Int, Int> {
    // Order matters: a message that matches several interfaces gets the first matching branch, and
    // the sender is checked only after every type-based case.
    return when {
      // 89 is the data-binding variable id used by the unsupported message layout
      message.iMessage is IUnsupportedMessages ->
        Pair(89, R.layout.item_sent_unsupported_message)
      // Checked before IAdminTemplateMessage, so a message matching both gets the automatic
      // contest card layout.
      message.iMessage is IAutomaticContestCard ->
        Pair(BR.adminMessageTemplateVM, R.layout.item_automatic_contest_card)
      message.iMessage is IAdminTemplateMessage ->
        Pair(BR.adminMessageTemplateVM, R.layout.item_admin_message_template)
      // Admin messages ignore isSentBySelf, so the same layout is used whoever sent them.
      message.iMessage is IAdminMessage ->
        getAdminMessageBindingPairs(message.iMessage as IAdminMessage)
      message.isSentBySelf ->
        getSelfMessagesBindingPairs(message)
      else ->
        getOtherMessageBindingPairs(message)
    }
  }

  val canShowScrollBottomButton = ObservableField(false)

  fun getEmptyStateResourceId(): Int {
    return R.drawable.chat_empty_state
  }

  val exitOrContinueGroupVM = ObservableField<ExitOrContinueGroupVM>()
  val shouldShowExitAndContinueBtn = ObservableField(false)
  val shouldShowErrorState = ObservableField(false)
  val topPaginationVM = PaginationVM()
  val bottomPaginationVM = PaginationVM()
  val reactions = ObservableArrayList<Reaction>()
  val shouldShowReaction = ObservableBoolean(false)
  /**
   * Both callbacks only forward to the handler and do nothing when chatWindowHandler is null.
   */
  val reactionOverlayListener = object : IChatReactionOverlayListener {
    override fun onOverlayDismissed(removePadding: Boolean) {
      chatWindowHandler?.onReactionOverlayDismissed(removePadding)
    }

    override fun userReacted(reaction: Reaction) {
      chatWindowHandler?.onReactionSelected(reaction)
    }
  }

  val longPressOption = ObservableField<ReactionViewPositionData>()

  private fun getAdminMessageBindingPairs(message: IAdminMessage) = when {
    // The sign of messageType selects the layout: 3 gives the info layout, -1 gives the warning
    // layout, and 0 gives the info layout with a CTA. All three bind adminMessageTemplateVM.
    message.messageType > 0 ->
      Pair(BR.adminMessageTemplateVM, R.layout.item_admin_info_message)
    message.messageType < 0 ->
      Pair(BR.adminMessageTemplateVM, R.layout.item_admin_warning_admin_message)
    else ->
      Pair(BR.adminMessageTemplateVM, R.layout.item_admin_info_message_with_cta)
  }

  private fun getOtherMessageBindingPairs(vm: ChatMessageVM) = when {
    vm.iMessage is IFileMessage -> when {
      // Inside file messages, GIF or sticker media is split by comparing mediaType with the GIF
      // content type name; any other media type falls to the sticker layout.
      vm.iMessage is IGifStickerMediaMessage -> when {
        (vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name ->
          Pair(BR.chatMessageVM, R.layout.item_gif_received)
        else ->
          Pair(BR.chatMessageVM, R.layout.item_sticker_received)
      }
      else ->
        Pair(BR.chatMessageVM, R.layout.item_file_message_recieved)
    }
    // For received messages, a parent reply wins over a URL preview, and both win over team share
    // and contest cards.
    vm.parentMessageVM != null ->
      Pair(BR.chatMessageVM, R.layout.item_recieved_message_with_parent)
    vm.isUrlPreviewToBeShown ->
      Pair(BR.chatMessageVM, R.layout.item_received_url_preview_message)
    vm.iMessage is TeamShareCardMessage ->
      Pair(BR.chatMessageVM, R.layout.item_received_team_share_card)
    vm.iMessage is IContestCardMessage ->
      Pair(BR.chatMessageVM, R.layout.item_received_contest_card)
    else ->
      Pair(BR.chatMessageVM, R.layout.item_recieved_message)
  }

  /**
   * Sent messages check team share and contest cards before parent replies and URL previews, the
   * reverse of the received order.
   */
  private fun getSelfMessagesBindingPairs(vm: ChatMessageVM) = when {
    vm.iMessage is IFileMessage -> when {
      vm.iMessage is IGifStickerMediaMessage -> when {
        (vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name ->
          Pair(BR.chatMessageVM, R.layout.item_gif_sent)
        else ->
          Pair(BR.chatMessageVM, R.layout.item_sticker_sent)
      }
      else ->
        Pair(BR.chatMessageVM, R.layout.item_file_message_sent)
    }
    // A sent team share card that also has a parent message still uses the team share layout here.
    vm.iMessage is TeamShareCardMessage ->
      Pair(BR.chatMessageVM, R.layout.item_sent_team_share_card)
    vm.iMessage is IContestCardMessage ->
      Pair(BR.chatMessageVM, R.layout.item_sent_contest_card)
    vm.parentMessageVM != null ->
      Pair(BR.chatMessageVM, R.layout.item_sent_message_with_parent)
    vm.isUrlPreviewToBeShown ->
      Pair(BR.chatMessageVM, R.layout.item_sent_url_preview_message)
    else ->
      Pair(BR.chatMessageVM, R.layout.item_sent_message)
  }
}
