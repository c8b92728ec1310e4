/*
 * Adds a page of newer messages at the bottom of the list once loading finishes, after first
 * clearing the bottom pagination state.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class NewerMessagesLoaded(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        chatWindowVM.bottomPaginationVM.setLoading(false)
        presenter.isPaginationMessageLoadingInProgress = false
        // This is evaluated before the new page is added. An empty page, or a list that already
        // holds the channel's last message, means no newer page is left to fetch.
        presenter.isLastPageInMemory = it.isEmpty() || presenter.isListContainsLastMessage()
        presenter.addListOfMessages(it, ListDirection.BOTTOM, chatWindowVM, false)
        // This is checked again after adding, so messages are marked read only once the newest
        // message is in the list.
        if (presenter.isListContainsLastMessage()) {
            presenter.markMessagesAsRead()
        }
    }
}
