package o;

import java.util.List;

/**
 * Selection of exactly one track from the group; its reason and data are fixed at construction.
 */
public final class getDimensionPixelOffset
extends createDrawableIfNeeded {
    private final int selectionReason;
    private final Object trackData;

    public getDimensionPixelOffset(getTextClassifier trackGroup, int track, int type) {
        // Defaults to reason 0 and null track data.
        this(trackGroup, track, type, 0, null);
    }

    public getDimensionPixelOffset(getTextClassifier trackGroup, int track, int type, int reason, Object data) {
        super(trackGroup, new int[]{track}, (byte) 0);
        this.selectionReason = reason;
        this.trackData = data;
    }

    @Override
    public int getSelectionReason() {
        return this.selectionReason;
    }

    @Override
    public Object getTrackData() {
        return this.trackData;
    }

    @Override
    public void updateSelection(long l, long l2, long l3, List<? extends addDelegate> list, ResourceManagerInternal[] resourceManagerInternalArray) {
    }

    @Override
    public int getType() {
        return 0;
    }
}
