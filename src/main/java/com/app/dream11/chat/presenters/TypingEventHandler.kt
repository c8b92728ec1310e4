/*
 * Takes group typing events, keeps only those for this channel, and passes the typing members'
 * team names to the presenter's typing status.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.interfaces.IChatChannel

internal class TypingEventHandler(
        private val channel: IChatChannel,
        private val presenter: BaseChatWindowPresenter<*>
):(GroupTypingEvent) -> Unit {
    override fun invoke(it: GroupTypingEvent) {
        // Events carrying another channel's URL are dropped, so the typing status shown only ever
        // reflects this channel.
        if (it.channelUrl == channel.channelUrl) {
            val list = it.listOfTypingMembers.map { member ->
                member.teamName
            }
            presenter.updateTypingStatus(presenter.chatWindowVM, list)
        }
    }
}
