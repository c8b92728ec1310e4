package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.interfaces.IChatChannel

/**
 * One row of the chat list (written from its callers: ChatListLiveVM, ChatListPresenter's
 * onGroupItemClicked, o/ChatListItemBindingImpl's reads): a group or DM channel, its name, last
 * message, unread count and who is typing. A tap goes to [handler].
 */
class ChatListItemVM(
    private var group: IChatChannel,
    val handler: ChatListItemListener?,
) : BaseObservable() {

    interface ChatListItemListener {
        fun onItemClicked(item: ChatListItemVM)
    }

    val groupName = ObservableField<String>()
    val lastMessageText = ObservableField<String>()
    val unreadCount = ObservableField(0)
    val unreadCountText = ObservableField<String>()
    val shouldShowUnreadCount = ObservableBoolean(false)
    val shouldShowTypingStatus = ObservableBoolean(false)
    val typingIndicatorText = ObservableField<String>()

    init {
        setGroup(group)
    }

    fun getGroup(): IChatChannel = group

    /** Takes the channel's current name, last message and unread count. */
    fun setGroup(channel: IChatChannel) {
        group = channel
        groupName.set(channel.channelName)
        lastMessageText.set(channel.lastMessage?.message ?: "")
        setUnreadCount(channel.unreadMessageCount)
    }

    private fun setUnreadCount(count: Int) {
        unreadCount.set(count)
        unreadCountText.set(if (count > 99) "99+" else count.toString())
        shouldShowUnreadCount.set(count > 0)
    }

    fun resetUnreadCount() = setUnreadCount(0)

    /** Names of the members typing now; none clears the indicator. */
    fun setTypingMembers(names: List<String>) {
        shouldShowTypingStatus.set(names.isNotEmpty())
        typingIndicatorText.set(if (names.isEmpty()) "" else names.joinToString(", ") + " typing...")
    }

    fun onItemClicked() {
        handler?.onItemClicked(this)
    }
}
