package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import o.Intrinsics;

public final class GroupInviteFlowState extends BaseChatFlowState {
    public GroupInviteFlowState(String channelUrl) {
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        // Mask 12 sets bits 4 and 8, so the nulls passed third and fourth are replaced by
        // defaults.
        super(channelUrl, FlowStates.GROUP_INVITE, null, null, 12, null);
    }
}
