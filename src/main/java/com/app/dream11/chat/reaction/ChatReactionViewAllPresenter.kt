/*
 * Serves the reaction view-all bottom sheet: it reads message, channel, sender and reaction data
 * from the current flow state, builds the tab models and posts dismiss and count-update events to
 * the view. When a reaction is removed it lowers the total in the page VM, updates the matching
 * tab and forwards the removal to the registered listener. It also reports analytics through
 * socialFeature when the sheet loads and when a tab is selected outside DM channels.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R
import app.ReactionBottomSheetLoaded as BottomSheetLoadedEvent
import common.ChannelInfo
import common.MessageInfo
import base.BasePresenter as PagePresenter
import common.PresenterCallback
import common.ReactionKey
import common.ReactionTabSelectedEvent
import o.DeprecatedSinceApi
import common.SenderIdParser
import common.SenderInfo
import o.ChatViewModel as SocialFeature
import o.PresenterDataEvent as ViewEvent

class ChatReactionViewAllPresenter(val socialFeature: SocialFeature, val resourceProvider: DeprecatedSinceApi) : PagePresenter<ReactionViewAllBottomSheetVM>(),
    IReactionBottomSheetHandler, IChatReactionBottomSheetListener {

  override fun initializeVM(): ReactionViewAllBottomSheetVM {
    // The flag passed to the VM is true when the channel is not a DM.
    return ReactionViewAllBottomSheetVM(resourceProvider, this, !isDMChannel())
  }

  private var listener: IReactionBottomSheetListener? = null

  override fun postPageVM(pageVM: ReactionViewAllBottomSheetVM) {
    super.postPageVM(pageVM)
    // The loaded event is sent only after the page VM has been posted.
    sendBottomSheetLoadedEvent()
  }

  /**
   * Builds one tab per reaction in list order and stores the sum of all user counts in
   * pageVM.count. Example: reactions with 3 and 2 users give tabs with counts 3 and 2 and a total
   * of 5. Keys missing from chatReactionMap get the placeholder drawable.
   */
  fun getReactionTabs(): ArrayList<ReactionTabVM> {
    val list = ArrayList<ReactionTabVM>()
    var count = 0
    getChatReactionList().forEach {
      count += it.userIds.size
      val key = it.key
      val drawable =
        chatReactionMap[it.key] ?: R.drawable.drawable_reaction_place_holder_circle
      val peopleCount = it.userIds.size
      list.add(ReactionTabVM(key, drawable, peopleCount))
    }
    pageVM.count.set(count)
    return list
  }

  fun setListener(listener: IReactionBottomSheetListener?) {
    this.listener = listener
  }

  /**
   * All flow-state getters fall back to an empty list, 0L, false or "" when the flow state is not
   * a ChatReactionViewAllBottomSheetFlowState.
   */
  fun getChatReactionList(): ArrayList<ChatReactionModel> {
    return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.reactionModelList
      ?: ArrayList()
  }

  fun getMessageId(): Long {
    return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.messageId ?: 0L
  }

  fun isDMChannel(): Boolean {
    return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.isDMChannel ?: false
  }

  fun getChannelUrl(): String {
    return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.channelUrl ?: ""
  }

  fun getSenderId(): String {
    return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.senderId ?: ""
  }

  companion object {
    const val DISMISS_BOTTOM_SHEET = 0
    const val UPDATE_COUNT = 1
  }

  override fun onCancelClicked() {
    postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
  }

  override fun dismissBottomSheet() {
    postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
  }

  /**
   * A null key is ignored. Otherwise the total drops by one if it was set, the view updates the
   * matching tab's count, and the listener receives the removal along with the message id.
   */
  override fun removeReaction(reactionKey: String?, reactionCount: Int) {
    if (reactionKey == null) return
    pageVM.count.get()?.let { pageVM.count.set(it - 1) }
    postViewEvent(ViewEvent(UPDATE_COUNT, Pair(reactionKey, reactionCount)))
    listener?.removeReaction(getMessageId(), reactionKey)
  }

  fun sendBottomSheetLoadedEvent() {
    PresenterCallback.invokeBlock {
      val channelInfo = o.ChannelUrl(getChannelUrl())
      val messageInfo = o.MessageLong(getMessageId())
      // A sender id that parses to null is reported as -1.
      val senderInfo = o.SenderId(SenderIdParser.parseSenderId(getSenderId()) ?: -1L)
      socialFeature.trackEvent(BottomSheetLoadedEvent(channelInfo, messageInfo, senderInfo))
    }
  }

  fun sendTabSelectedEvent(key: String?) {
    // Tab events are tracked only for non-DM channels, and a null key is sent as an empty string.
    if (!isDMChannel()) {
      PresenterCallback.invokeBlock {
        val channelInfo = ChannelInfo(getChannelUrl())
        val messageInfo = MessageInfo(getMessageId())
        val senderInfo = SenderInfo(SenderIdParser.parseSenderId(getSenderId()) ?: -1L)
        val reactionKey = ReactionKey(key ?: "")
        socialFeature.trackEvent(ReactionTabSelectedEvent(channelInfo, messageInfo, reactionKey, senderInfo))
      }
    }
  }

}
