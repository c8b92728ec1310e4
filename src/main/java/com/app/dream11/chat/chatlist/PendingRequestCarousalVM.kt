package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableField
import common.ProgressCallback

/**
 * The chat list's pending-request carousel row (written from its callers, ChatListVM,
 * ChatListPresenter and common/PendingRequestCarousalBinding): whether the chat list has rows
 * (the carousel's look follows it) and a refresh request the carousel answers by reloading.
 */
class PendingRequestCarousalVM(val callback: ProgressCallback) {
    val chatListFilled = ObservableField(false)
    val refreshPendingCarousalRequestData = ObservableField(false)

    /** Asks the carousel to load the pending requests again. */
    fun refreshPendingRequest() {
        refreshPendingCarousalRequestData.set(!(refreshPendingCarousalRequestData.get() ?: false))
    }
}
