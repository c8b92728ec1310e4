package com.app.dream11.chat.presenters

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import common.onXdkEvent

/**
 * Handles chat connection events: updates the connection state of the view model and, after a reconnection,
 * loads the messages following the cached page and checks for message changes.
 * It uses [BaseChatWindowVM] for current instance of the view model and [BaseChatWindowPresenter] for getting access
 * to the current instance of the presenter
 *
 * @property [pageVM] current instance of [BaseChatWindowVM]
 * @property [presenter] current instance of BaseChatWindowPresenter
 */
internal class ConnectionEventHandler(
    private val pageVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (ConnectionEvent) -> Unit {
    override operator fun invoke(event: ConnectionEvent) {
        // Any event other than a successful connection or reconnection marks the view model as
        // disconnected.
        pageVM.isConnectedWithSendbird.set(
            event == ConnectionEvent.CONNECTION_SUCCESS || event == ConnectionEvent.RECONNECTION_SUCCESS
        )
        if (event == ConnectionEvent.RECONNECTION_SUCCESS) {
            // Fetched messages are added at the bottom, so they are loaded only when the last page
            // is in memory.
            if (presenter.isLastPageInMemory()) {
                // With no last message there is no timestamp to fetch after, so nothing is loaded.
                pageVM.getLastMessage()?.run {
                    presenter.chatChannel?.fetchNextMessages(
                        iMessage.messageTimestamp,
                        presenter.socialFeature.onXdkEvent()
                    )?.subscribe({
                        presenter.markMessagesAsRead()
                        presenter.chatWindowMessagingHelper.convertToMessageVM(
                            it.filterNotNull(), presenter, presenter.resourceProvider, presenter.user?.userId ?: ""
                        ).run {
                            presenter.addListOfMessages(
                                this,
                                ListDirection.BOTTOM,
                                presenter.chatWindowVM,
                                false
                            )
                        }
                    }, { })
                }
            }
            // Runs on every reconnection, whether or not newer messages were fetched.
            presenter.checkForMessageChanges()
        }
    }
}
