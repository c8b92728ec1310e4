package com.app.dream11.chat.reaction

/** The reactions sheet, told by one of its reaction listing pages to close or that a reaction was taken back. */
interface IChatReactionBottomSheetListener {
    fun dismissBottomSheet()

    /** The user took back their reactionKey reaction (none: nothing to take back); reactionCount is that tab's new count. */
    fun removeReaction(reactionKey: String?, reactionCount: Int)
}
