package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.app.dream11.social.pendingrequest.RequestComponentType
import common.ProgressCallback
import o.RequestGroupData

/**
 * The chat list's pending-request carousel row (written from its callers, ChatListVM,
 * ChatListPresenter and common/PendingRequestCarousalBinding): whether the chat list has rows
 * (the carousel's look follows it), a refresh request the carousel answers by reloading, and the
 * carousel's request group (the chat list's, its progress and errors going to the chat list).
 */
class PendingRequestCarousalVM(val requestCountRefreshListener: ProgressCallback) : BaseObservable() {
    val chatListFilled = ObservableField(false)
    val refreshPendingCarousalRequestData = ObservableField(false)
    val pendingRequestCarousalData =
        RequestGroupData("chat_list", RequestComponentType.REQUEST_CAROUSAL, true, requestCountRefreshListener)

    /** Asks the carousel to load the pending requests again. */
    fun refreshPendingRequest() {
        refreshPendingCarousalRequestData.set(!(refreshPendingCarousalRequestData.get() ?: false))
    }
}
