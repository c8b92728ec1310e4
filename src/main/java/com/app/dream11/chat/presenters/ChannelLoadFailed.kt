/*
 * Handles a failed channel load: it flags the page's error state, hides the progress bar and
 * passes the error to the presenter. It then records the chat-open failure for the current source
 * and reports the throwable to Instabug as a non-fatal.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.model.ErrorModel
import o.InstabugManager

internal class ChannelLoadFailed(
        private val pageVM: BaseChatWindowVM,
        private val presenter: BaseChatWindowPresenter<*>
): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        pageVM.shouldShowErrorState.set(true)
        presenter.showHideProgressBar(false)
        presenter.onChannelError(throwable)
        presenter.chatEventHelper.trackChatOpenFailedEvent(presenter.getSourceFromFlowState())

        // The group-open failure event takes an ErrorModel, so other throwables skip it. The chat
        // URL is null unless flowState is a BaseChatFlowState.
        if (throwable is ErrorModel) {
            presenter.chatEventHelper.sendGroupOpenFailedEvent(throwable, (presenter.flowState as? BaseChatFlowState)?.chatUrl)
        }
        InstabugManager.reportNonFatal(throwable)
    }
}
