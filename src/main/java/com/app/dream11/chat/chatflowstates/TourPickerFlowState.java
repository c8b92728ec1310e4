/*
 * Builds the tour picker FlowState with source and group id extras, both empty at construction.
 * The groupId and source fields are kept apart from those extras: the setters change only the
 * fields, and the extras keep the values written in the constructor.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TourPickerFlowState extends FlowState {
    private static final String GROUP_ID = "groupId";
    private static final String SOURCE = "source";
    public static final TourPickerFlowState.Companion Companion = new TourPickerFlowState.Companion((DefaultConstructorMarker) null);
    private String groupId = "";
    private String source = "";

    public final String getGroupId() {
        return this.groupId;
    }

    /**
     * Rejects null, then replaces only the field; the GROUP_ID extra is not touched.
     */
    public final void setGroupId(String plainPiece) {
        Intrinsics.checkNotNullParameter(plainPiece, "<set-?>");
        this.groupId = plainPiece;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String plainPiece) {
        Intrinsics.checkNotNullParameter(plainPiece, "<set-?>");
        this.source = plainPiece;
    }

    public TourPickerFlowState() {
        super(FlowStates.TOUR_PICKER, null, 2, null);
        this.putExtra(SOURCE, (Serializable) "");
        // groupId is already an empty string here, since field initialisers run right after the
        // superclass constructor returns.
        this.putExtra(GROUP_ID, (Serializable) this.groupId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
