package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import o.getTouchDelegateInfo

internal class NewerMessagesLoadingStarted(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (getTouchDelegateInfo) -> Unit {
    /**
     * Marks the bottom spinner busy and flags pagination in progress; the argument is unused.
     */
    override fun invoke(it: getTouchDelegateInfo) {
        chatWindowVM.bottomPaginationVM.setLoading(true)
        presenter.isPaginationMessageLoadingInProgress = true
    }
}
