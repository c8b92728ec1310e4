/*
 * Builds the flow state for the user-search home screen and stores the source and flow type as
 * extras. Only the source has a getter here, which returns "" when it is missing.
 */
package com.app.dream11.social.usersearch.flowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserSearchFlowState extends FlowState {
    public static final String FLOW_TYPE = "flowType";
    public static final ConstructorMarker Companion = new ConstructorMarker((byte) 0);
    public static final String SOURCE = "source";

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    public UserSearchFlowState(String source, int flowType, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces flowType with 2. For example, mask 2 stores 2 whatever flowType
        // was passed.
        this(source, (mask & 2) != 0 ? 2 : flowType);
    }

    public UserSearchFlowState(String source, int flowType) {
        super(FlowStates.USER_SEARCH_HOME, null, 2, null);
        // The literal key matches SOURCE, so getSource reads back this value.
        putExtra("source", source);
        putExtra(FLOW_TYPE, Integer.valueOf(flowType));
    }

    public final String getSource() {
        return getString("source", "");
    }
}
