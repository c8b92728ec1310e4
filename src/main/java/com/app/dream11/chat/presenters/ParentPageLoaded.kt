/*
 * Hides the top loader and clears the in-progress flag once the parent message's page arrives; the
 * received list itself goes unused here.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class ParentPageLoaded(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (List<ChatMessageVM>) -> Unit {
    override fun invoke(it: List<ChatMessageVM>) {
        chatWindowVM.topPaginationVM.setLoading(false)
        presenter.isPaginationMessageLoadingInProgress = false
    }
}
