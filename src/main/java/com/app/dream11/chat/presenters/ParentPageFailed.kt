/*
 * When the parent message's page fails to load, hides the top loader and clears the in-progress
 * flag, without passing the error on.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class ParentPageFailed(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        chatWindowVM.topPaginationVM.setLoading(false)
        presenter.isPaginationMessageLoadingInProgress = false
    }
}
