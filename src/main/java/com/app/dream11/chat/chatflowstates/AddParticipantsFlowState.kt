package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/** Opens adding members to a group: its URL, the screen it was opened from, and whether that is the chat window. */
class AddParticipantsFlowState @JvmOverloads constructor(
    channelUrl: String,
    source: String,
    isFromChatWindow: Boolean,
    isFromDeepLink: Boolean = false,
    isNewGroup: Boolean = false,
) : BaseChatFlowState(channelUrl, FlowStates.ADD_PARTICIPANTS, source, null) {
    init {
        putExtra("isFromChatWindow", isFromChatWindow)
        putExtra("isFromDeepLink", isFromDeepLink)
        putExtra("isNewGroup", isNewGroup)
    }
}
