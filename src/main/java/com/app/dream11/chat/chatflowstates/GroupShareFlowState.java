/*
 * Opens the group share flow for a group URL and adds the caller's source as an extra; getSource
 * gives an empty string when that extra is missing.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GroupShareFlowState extends BaseChatFlowState {
    private final String sourceKey = "source";

    public final String getSource() {
        // A null from the lookup is mapped to an empty string here, so callers never receive null.
        String stored = this.getString(this.sourceKey);
        String result;
        if (stored == null) {
            result = "";
        } else {
            result = stored;
        }

        return result;
    }

    public GroupShareFlowState(String groupUrl, String source) {
        super(groupUrl, FlowStates.GROUP_SHARE, null, null, 12, null);
        Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        this.putExtra(this.sourceKey, (Serializable) source);
    }
}
