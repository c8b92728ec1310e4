/*
 * Opens the group detail flow for a group URL; mask 12 lets the base class fill in its third and
 * fourth arguments.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailsFlowState extends BaseChatFlowState {
    public GroupDetailsFlowState(String groupUrl) {
        super(groupUrl, FlowStates.GROUP_DETAIL, null, null, 12, null);
        Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
    }
}
