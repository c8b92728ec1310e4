/*
 * Adds a page of older messages at the top of the list and clears the top loading state. It then
 * decides from the page size whether more older pages should be requested.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class OlderMessagesLoaded(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>,
        private val chatChannel: IChatChannel
): (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        chatWindowVM.topPaginationVM.setLoading(false)
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.addListOfMessages(it, ListDirection.TOP, chatWindowVM, false)
        // A full page suggests more history exists: with a page size of 30, 30 results keep top
        // pagination on, while 12 results turn it off.
        presenter.isTopPaginationEnable = it.size == chatChannel.messageResultPageSize
    }
}
