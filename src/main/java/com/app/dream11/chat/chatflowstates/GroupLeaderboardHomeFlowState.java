/*
 * Carries a group id and a source to the group leaderboard home flow as extras, which the getters
 * read back with an empty string when missing. The mask constructor and the no-argument
 * constructor let either value default to an empty string.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLeaderboardHomeFlowState extends FlowState {
    private final String GROUP_ID = "groupId";
    private final String SOURCE = "source";

    public final String getGroupId() {
        return this.getString(this.GROUP_ID, "");
    }

    public final String getSource() {
        return this.getString(this.SOURCE, "");
    }

    public GroupLeaderboardHomeFlowState(String groupId, String source) {
        // Mask 2 marks the second superclass argument as defaulted, so the null there is replaced.
        super(FlowStates.GROUP_LEADERBOARD_HOME, null, 2, null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(source, "source");
        this.putExtra(this.GROUP_ID, (Serializable) groupId);
        this.putExtra(this.SOURCE, (Serializable) source);
    }

    // Fills in default values for the arguments whose bits are set in mask.
    public GroupLeaderboardHomeFlowState(String groupId, String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
    }

    public GroupLeaderboardHomeFlowState() {
        // Mask 3 sets both bits, so both nulls become empty strings before the null checks in the
        // main constructor run.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }
}
