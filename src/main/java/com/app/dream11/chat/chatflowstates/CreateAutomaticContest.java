/*
 * Builds the flow state for automatic contest creation, storing a group id and a source as extras
 * that the getters read back with "" as the fallback.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAutomaticContest extends FlowState {

    // Uses defaults for the arguments whose bits are set in mask.
    public CreateAutomaticContest(String groupId, String source, int mask, DefaultConstructorMarker marker) {
        // Bit 1 turns groupId into "" and bit 2 turns source into "".
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
    }

    public final String getGroupId() {
        return getString("groupId", "");
    }

    public final String getSource() {
        return getString("source", "");
    }

    public CreateAutomaticContest(String groupId, String source) {
        super(FlowStates.CREATE_AUTOMATIC_CONTEST, null, 2, null);
        // Throws on a null argument; the masked constructor substitutes "" before reaching here.
        Intrinsics.checkNotNull(groupId, "groupId");
        Intrinsics.checkNotNull(source, "source");
        putExtra("groupId", (Serializable) groupId);
        putExtra("source", (Serializable) source);
    }

    public CreateAutomaticContest() {
        // Mask 3 sets both bits, so both extras hold "".
        this(null, null, 3, null);
    }
}
