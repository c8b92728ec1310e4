/*
 * Opens the group invite popup for a group id; mask 12 lets the base class fill in its third and
 * fourth arguments.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInvitePopupFlowState extends BaseChatFlowState {
    public GroupInvitePopupFlowState(String groupId) {
        super(groupId, FlowStates.GROUP_INVITE_POPUP, null, null, 12, null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
    }
}
