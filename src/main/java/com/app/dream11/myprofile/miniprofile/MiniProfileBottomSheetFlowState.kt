package com.app.dream11.myprofile.miniprofile

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens a user's mini profile from a chat: the user, where it was opened from, and for a group
 * admin the group, whether the user may be removed or is an admin, and the callback key under
 * which the removal comes back.
 */
class MiniProfileBottomSheetFlowState(
    teamId: Int,
    source: String,
    showRemoveFromGroupBtn: Boolean,
    chatUrl: String,
    isGroupUserAdmin: Boolean?,
    removeUserCallback: String
) : FlowState(FlowStates.MINI_PROFILE_BOTTOM_SHEET) {
    init {
        putExtra("teamId", teamId)
        putExtra("source", source)
        putExtra("showRemoveFromGroupBtn", showRemoveFromGroupBtn)
        putExtra("chatUrl", chatUrl)
        isGroupUserAdmin?.let { putExtra("isGroupUserAdmin", it) }
        putExtra("removeUserCallback", removeUserCallback)
    }
}
