package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the message-request form (an RN route) for a user: whom to write to, the screen it was
 * opened from and the event source; the DM channel's details go in as extras.
 */
class MessageRequestFormFlowstate(val userId: Int, val screen: String, val eventSource: String) :
    FlowState(FlowStates.START_DM_RN) {
    init {
        putExtra("userId", userId)
        putExtra("screen", screen)
        putExtra("source", eventSource)
    }
}
