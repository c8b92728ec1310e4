/*
 * Wraps one chat channel as a bindable request card. Name and cover picture are read live from the
 * current group, and the last-message text and formatted time come from the stored lastMessage.
 * Replacing group copies its last message, whose setter fires two property notifications, then
 * notifyChange refreshes every binding. Click lambdas forward to an optional handler with either
 * the channel URL or this item.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import common.PerformanceParams as PerformanceCommonParams
import o.formatTimestamp

class RequestCenterItemVM(
  chatChannel: IChatChannel,
  handler: RequestHandler? = null,
  val cardWidth: Int? = null,
  val index: Int = 0,
  val performanceCommonParams: PerformanceCommonParams? = null,
  val eventName: String = "",
  val isTrackerEnabled: Boolean = false
) : BaseObservable() {
  var isFlagEventTriggered = false
  /**
   * Returns true at most once per instance: the first call with tracking enabled sets the flag and
   * yields true only for index 0 or 1, so index 3 uses up the flag but returns false.
   */
  fun enableProfileTracker(): Boolean {
    if (!isFlagEventTriggered && isTrackerEnabled) {
      isFlagEventTriggered = true
      return index < 2
    }
    return false
  }

  var isCardEventTriggered = false
  /**
   * Same one-shot rule as enableProfileTracker, with a separate flag, so card and profile tracking
   * fire independently.
   */
  fun enableCardTracker(): Boolean {
    if (!isCardEventTriggered && isTrackerEnabled) {
      isCardEventTriggered = true
      return index < 2
    }
    return false
  }

  var group: IChatChannel = chatChannel
    set(value) {
      field = value
      lastMessage = value.lastMessage
      this.notifyChange()
    }

  val coverPic: String
    get() = group.channelProfileUrl

  @get:Bindable
  val groupName: String
    get() = group.channelName

  var lastMessage: IMessage? = chatChannel.lastMessage
    private set(value) {
      field = value
      // data binding property ids refreshed when the last message changes
      notifyPropertyChanged(43)
      notifyPropertyChanged(44)
    }
  /**
   * Numbered from 1, so index 0 gives "Profile_Picture_Component_1".
   */
  val profileContentDescription: String = "Profile_Picture_Component_${index + 1}"
  val cardContentDescription: String = "Request_Card_Component_${index + 1}"
  @get:Bindable
  val lastMessageText: String?
    get() = lastMessage?.message

  @get:Bindable
  val lastMessageTime: String
    get() = lastMessage?.let { formatTimestamp(it.messageTimestamp) } ?: ""

  val requestClick: () -> Unit = {
    handler?.onRequestClicked(group.channelUrl)
  }

  val requestAcceptClick: () -> Unit = {
    handler?.onRequestAcceptClicked(this@RequestCenterItemVM)
  }

  val requestRejectClick: () -> Unit = {
    handler?.onRequestRejectClicked(this@RequestCenterItemVM)
  }

  /**
   * Accept and reject have empty default bodies, so an implementer may override only
   * onRequestClicked.
   */
  interface RequestHandler {
    fun onRequestClicked(url: String)
    fun onRequestAcceptClicked(item: RequestCenterItemVM) {}
    fun onRequestRejectClicked(item: RequestCenterItemVM) {}
  }
}
