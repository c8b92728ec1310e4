/*
 * Builds the flow state that opens the unblock-user bottom sheet and holds the user id, guid, team
 * name and source as extras. The getters read these extras back, returning -1 for a missing id and
 * "" for missing strings.
 */
package com.app.dream11.social.unblockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnBlockUserBottomSheetFlowState extends FlowState {
    public static final ConstructorMarker Companion = new ConstructorMarker((byte) 0);
    private static final String USER_ID = "userId";
    private static final String GUID = "guUId";
    private static final String SOURCE = "source";
    private static final String TEAM_NAME = "teamName";

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    /**
     * Bit 4 of mask drops the given team name and uses "". For example, mask 4 stores "" while
     * mask 0 stores teamName.
     */
    public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int mask, DefaultConstructorMarker marker) {
        this(userId, userGuid, (mask & 4) != 0 ? "" : teamName, source);
    }

    public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
        super(FlowStates.UNBLOCK_USER_BOTTOM_SHEET, null, 2, null);
        // The id is stored boxed so that getUserId can read it back through getInt.
        putExtra(USER_ID, Integer.valueOf(userId));
        putExtra(GUID, userGuid);
        putExtra(TEAM_NAME, teamName);
        putExtra(SOURCE, source);
    }

    public final int getUserId() {
        return getInt(USER_ID, -1);
    }

    public final String getGUid() {
        return getString(GUID, "");
    }

    public final String getTeamName() {
        return getString(TEAM_NAME, "");
    }

    public final String getSource() {
        return getString(SOURCE, "");
    }
}
