/*
 * Packs the arguments for the group chat bottom sheet into a FlowState tagged
 * GROUP_CHAT_BOTTOMSHEET and reads them back. The constructor writes round id, contest id, screen
 * and match status as extras under the four key constants, and each getter reads its key with a
 * fallback when it is absent. Match status is stored as its raw string, so the extras hold only an
 * Integer and Strings. Companion.from rebuilds this type from any FlowState carrying the same
 * keys.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GroupBottomSheetFlowState extends FlowState {
    public static final GroupBottomSheetFlowState.Companion Companion = new GroupBottomSheetFlowState.Companion(
            (DefaultConstructorMarker) null);
    private static final String roundIdKey = "roundId";
    private static final String contestIdKey = "contestId";
    private static final String screenKey = "screen";
    private static final String status = "matchStatus";

    /**
     * Falls back to -1 when no round id is stored; a stored value that is not an Integer fails the
     * cast.
     */
    public final int getRoundId() {
        Serializable extra = this.getExtra(roundIdKey);
        if (extra == null) {
            extra = Integer.valueOf(-1);
        }

        return ((Integer) extra).intValue();
    }

    public final String getContestId() {
        Serializable extra = this.getExtra(contestIdKey);
        if (extra == null) {
            extra = "-1";
        }

        return (String) extra;
    }

    public final String getScreen() {
        Serializable extra = this.getExtra(screenKey);
        if (extra == null) {
            extra = "";
        }

        return (String) extra;
    }

    /**
     * Reads the raw string written by the constructor and maps it back with safeValueOf; an absent
     * key is passed on as an empty string.
     */
    public final MatchStatus getMatchStatus() {
        MatchStatus.Companion companion = MatchStatus.Companion;
        Serializable extra = this.getExtra(status);
        if (extra == null) {
            extra = "";
        }

        return companion.safeValueOf((String) extra);
    }

    public GroupBottomSheetFlowState(int roundId, String mContestId, String screenOpenedFrom, MatchStatus matchStatus) {
        // Mask 2 marks the second superclass argument as defaulted, so the base class supplies its
        // own value in place of the null.
        super(FlowStates.GROUP_CHAT_BOTTOMSHEET, null, 2, null);
        Intrinsics.checkNotNullParameter(mContestId, "mContestId");
        Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
        this.putExtra(roundIdKey, (Serializable) Integer.valueOf(roundId));
        this.putExtra(contestIdKey, (Serializable) mContestId);
        this.putExtra(screenKey, (Serializable) screenOpenedFrom);
        this.putExtra(status, (Serializable) matchStatus.getRawValue());
    }

    // Fills in default values for the arguments whose bits are set in mask.
    public GroupBottomSheetFlowState(int roundId, String contestId, String screen, MatchStatus matchStatus, int mask, DefaultConstructorMarker marker) {
        // MatchStatus has no default bit and is always passed through; for example mask 3 gives
        // roundId -1 and contestId "-1", while screen keeps its argument.
        this((mask & 1) != 0 ? -1 : roundId, (mask & 2) != 0 ? "-1" : contestId, (mask & 4) != 0 ? "" : screen, matchStatus);
    }

    public static final class Companion {
        public final FlowState from(FlowState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            String contestId = state.getString(contestIdKey, "-1");
            // A blank contest id, such as "   ", becomes the same "-1" that is used when the key
            // is missing.
            if (StringsKt.isBlank(contestId)) {
                contestId = "-1";
            }

            int roundId = state.getInt(roundIdKey, -1);
            String screen = state.getString(screenKey, "");
            MatchStatus matchType = MatchStatus.Companion.safeValueOf(state.getString(GroupBottomSheetFlowState.status, ""));
            return (FlowState) (new GroupBottomSheetFlowState(roundId, contestId, screen, matchType));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
