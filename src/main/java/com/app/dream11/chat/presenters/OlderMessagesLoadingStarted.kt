/*
 * Runs when an older-messages load is subscribed: it shows the top loader, sets the in-progress
 * flag and posts a presenter data event that carries no payload.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import o.PresenterDataEvent as DataViewEvent
import io.reactivex.disposables.Disposable

internal class OlderMessagesLoadingStarted(
        private val chatWindowVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        chatWindowVM.topPaginationVM.setLoading(true)
        presenter.isPaginationMessageLoadingInProgress = true
        presenter.postDataViewEvent(DataViewEvent(26, null))
    }
}
