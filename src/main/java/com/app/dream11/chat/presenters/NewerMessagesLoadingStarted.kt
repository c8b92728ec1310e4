/*
 * Runs when a newer-messages load is subscribed: it shows the bottom loader and sets the
 * in-progress flag that the loaded and failed handlers later clear.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import io.reactivex.disposables.Disposable

internal class NewerMessagesLoadingStarted(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        chatWindowVM.bottomPaginationVM.setLoading(true)
        presenter.isPaginationMessageLoadingInProgress = true
    }
}
