package com.app.dream11.chat.groups

import com.app.dream11.chat.chatflowstates.GroupChatFlowState

/** Told when the user joined (or was already in) a group from the join preview. */
interface IGroupJoinListener {
    fun onGroupJoin(flowState: GroupChatFlowState)
}
