package com.app.dream11.chat.reaction

/** Taps on a row of the reaction listing (ChatReactionUserItemVM), handled by its presenter. */
interface IChatReactionUserItemHandler {
    fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM)

    fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM)

    fun onProfileClicked(userId: Int?)
}
