package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import common.ProfileCallback

/**
 * The chat list's suggested-people row (written from its callers, ChatListVM and
 * ChatListPresenter; the row's people come from social's ChatListSuggestedPeopleComponent): the
 * list size the row is shown for, whether to offer the phonebook sync, and where follow results go.
 */
class ChatListSuggestedPeopleVM(val callback: ProfileCallback) {
    val chatListSize = ObservableField(0)
    val shouldShowFindContacts = ObservableBoolean(false)
}
