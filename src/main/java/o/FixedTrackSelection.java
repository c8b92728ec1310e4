/*
 * A media3 track selection fixed on one track of a group. The base class gets a one-element track
 * array, and the reason and data passed in are returned as they are.
 */
package o;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

public final class FixedTrackSelection
extends BaseTrackSelection {
    private final int selectionReason;
    private final Object trackData;

    public FixedTrackSelection(TrackGroup trackGroup, int track, int type) {
        // The short form uses reason 0 and null data.
        this(trackGroup, track, type, 0, null);
    }

    public FixedTrackSelection(TrackGroup trackGroup, int track, int type, int reason, Object data) {
        super(trackGroup, new int[]{track}, type);
        this.selectionReason = reason;
        this.trackData = data;
    }

    @Override
    public int getSelectionReason() {
        return this.selectionReason;
    }

    @Override
    public Object getSelectionData() {
        return this.trackData;
    }

    /**
     * Empty because with a single track there is nothing to switch to as playback conditions
     * change.
     */
    @Override
    public void updateSelectedTrack(long l, long l2, long l3, List<? extends MediaChunk> list, MediaChunkIterator[] resourceManagerInternalArray) {
    }

    // The one selected track is always index 0 (ExoTrackSelection requires this member; the type
    // passed to the base above is the one BaseTrackSelection's final getType returns).
    @Override
    public int getSelectedIndex() {
        return 0;
    }
}
