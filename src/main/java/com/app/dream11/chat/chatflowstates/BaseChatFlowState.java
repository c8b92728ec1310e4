/*
 * Builds a chat screen's flow state whose extras carry the group id, the opening screen and an
 * optional route name, and reads them back through getters that fall back to "" when an extra is
 * absent. The constructor writes the extras that getChatUrl and getScreenOpenedFrom later read,
 * and reset blanks the group id in place.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseChatFlowState extends FlowState {

    public static final Companion Companion = new Companion(null);

    /**
     * Extra keys; the constructor writes only the group id, screen and route name keys.
     */
    public static final String argGroupId = "groupId";
    public static final String argScreenOpenedFromKey = "screen";
    public static final String argEntryPointKey = "entryPoint";
    public static final String argShouldShowMenuBar = "showMenuBar";
    public static final String argRouteName = "routeName";
    public static final String argIsMinimizeButton = "isMinimizeButtonVisible";
    public static final String argIsOpenGroupLeaderBoard = "isGroupLeaderboard";
    public static final String argIsFromProfile = "isFromProfile";
    public static final String argContestId = "contestId";
    public static final String argShowGroupLeaderboardEntry = "showGroupLeaderboard";
    public static final String argContestChatType = "contestChatType";

    private final String channelUrl;
    private final String routeName;

    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName) {
        // Mask 2 tells FlowState's defaults constructor to use the default for its second
        // argument.
        super(flowState, null, 2, null);
        // Each check throws when its argument is null, so all three required values are non-null
        // from here on.
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
        this.channelUrl = channelUrl;
        this.routeName = routeName;
        putExtra(argGroupId, channelUrl);
        // The literal is the same string as argScreenOpenedFromKey.
        putExtra("screen", screenOpenedFrom);
        // A null route name writes no extra, so the route name key stays unset.
        if (routeName != null) {
            putExtra(argRouteName, (Serializable) routeName);
        }
    }

    // Uses defaults for the arguments whose bits are set in mask.
    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName, int mask, DefaultConstructorMarker marker) {
        // Bit 4 turns screenOpenedFrom into "" and bit 8 turns routeName into null; for example,
        // mask 12 applies both, so only channelUrl and flowState come from the caller.
        this(channelUrl, flowState, (mask & 4) != 0 ? "" : screenOpenedFrom, (mask & 8) != 0 ? null : routeName);
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final String getChatUrl() {
        String string = getString(argGroupId);
        // A missing group id reads as "", never null.
        return string == null ? "" : string;
    }

    public final String getScreenOpenedFrom() {
        Serializable obj = getExtra("screen");
        if (obj == null) {
            obj = "";
        }
        return (String) obj;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void reset() {
        // Overwrites the group id rather than removing it, so getChatUrl returns "" afterwards.
        putExtra(argGroupId, "");
    }
}
