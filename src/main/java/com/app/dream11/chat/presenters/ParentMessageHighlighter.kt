/*
 * Takes a page fetched around a replied-to parent message. If the message with the given timestamp
 * is in that page, it replaces the whole chat list with the page, then highlights and scrolls to
 * the parent. If the parent is absent, the presenter posts the load-failure error string instead.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class ParentMessageHighlighter(
        private val messageTimestamp: Long,
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        // Matches on the exact message timestamp, the same key later used to find the parent's
        // index in the rebuilt list.
        val parentMessage = it.find {
            it.iMessage.messageTimestamp == messageTimestamp
        }

        parentMessage?.run {
            with(presenter) {
                // The window list and messageMap are both emptied so that only this page is shown.
                // isLastPageInMemory goes false because newer messages may follow it.
                this@ParentMessageHighlighter.chatWindowVM.clearMessages()
                messageMap.clear()
                isLastPageInMemory = false
                addListOfMessages(it, ListDirection.TOP, this@ParentMessageHighlighter.chatWindowVM, false)
                // Top pagination stays on only when the page size equals the channel's prev/next
                // result size. A null chatChannel makes the comparison false and turns pagination
                // off.
                isTopPaginationEnable = it.size == chatChannel?.prevNextMessagseResultSize

                val messagePair = chatWindowMessagingHelper.getMessageIndex(this@ParentMessageHighlighter.chatWindowVM.messages, messageTimestamp)
                // An index of -1 means the parent was not found in the rebuilt list, so the
                // highlight and scroll are skipped.
                if (messagePair.first != -1) {
                    messagePair.second?.isMessageHighLightNeeded = true
                    updateScrollBottomButtonVisibility(true)
                    scrollToPosition(messagePair.first)
                }
            }
        } ?: presenter.postError(presenter.resourceProvider.getString(R.string.error_message_load_failure))
    }
}
