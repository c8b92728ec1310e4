/*
 * After an older-messages load fails, stops the top loader and clears the presenter's in-progress
 * flag, then hands the error to onMessageLoadFailure.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class OlderMessagesFailed(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        chatWindowVM.topPaginationVM.setLoading(false)
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.onMessageLoadFailure(it)
    }
}
