package com.app.dream11.chat.reaction

/** The chat window, told by the reactions sheet that the user took back a reaction of theirs. */
interface IReactionBottomSheetListener {
    fun removeReaction(messageId: Long, reactionKey: String)
}
