/*
 * Declares a track selection contract over media3 types. A chooser receives the playback position,
 * the buffered and available amounts, the queued media chunks and one chunk iterator per track. It
 * reports state, format and per-index readiness. TrackSpec bundles a TrackGroup with the chosen
 * track indices and a starting index. ChooserFactory turns an array of specs plus a BandwidthMeter
 * into an array of choosers.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.List;

public interface TrackChooser extends TrackSelection {
    public final class TrackSpec {
        public final TrackGroup group;
        public final int[] tracks;
        public final int index;

        public TrackSpec(TrackGroup group, int... tracks) {
            // Convenience form that starts at index 0.
            this(group, tracks, 0);
        }

        public TrackSpec(TrackGroup group, int[] tracks, int index) {
            // An empty track list is only logged, not rejected
            if (tracks.length == 0) {
                Log.e("ETSDefinition", "Empty tracks are not allowed", new IllegalArgumentException());
            }
            this.group = group;
            // The array is stored as given, not copied, so later changes the caller makes to it
            // show through.
            this.tracks = tracks;
            this.index = index;
        }
    }

    int getTrackSupport(long position, List<? extends MediaChunk> queue);

    void render(long position, long buffered, long available, List<? extends MediaChunk> queue, MediaChunkIterator[] cursors);

    void reset();

    void setVolume(float value);

    interface ChooserFactory {
        TrackChooser[] createChoosers(TrackSpec[] specs, BandwidthMeter selectionContext);
    }

    void release();

    int getState();

    Format getStream();

    boolean start(long position, Chunk task, List<? extends MediaChunk> queue);

    Object getStateHolder();

    int getCapabilities();

    int getTrackType();

    boolean isReady(int index, long time);

    boolean isSourceReady(int index, long time);
}
