/*
 * Opens the group invite flow for a channel URL; mask 12 lets the base class fill in its third and
 * fourth arguments.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInviteFlowState extends BaseChatFlowState {
    public GroupInviteFlowState(String channelUrl) {
        super(channelUrl, FlowStates.GROUP_INVITE, null, null, 12, null);
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
    }
}
