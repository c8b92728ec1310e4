package o;

import java.util.List;

public interface TrackChooser extends SelectionBase {
    /**
     * Names a set of track indices within one group, with index defaulting to 0.
     */
    public final class TrackSpec {
        public final TrackSet group;
        public final int[] tracks;
        public final int index;

        public TrackSpec(TrackSet group, int... tracks) {
            this(group, tracks, 0);
        }

        /**
         * index is not checked against the length of tracks.
         */
        public TrackSpec(TrackSet group, int[] tracks, int index) {
            // An empty track list is only logged, not rejected
            if (tracks.length == 0) {
                tryGetActivity.Instrument("Empty tracks are not allowed", new IllegalArgumentException());
            }
            this.group = group;
            // The array is stored as passed, so later changes by the caller show through here.
            this.tracks = tracks;
            this.index = index;
        }
    }

    int getTrackSupport(long position, List<? extends QueueItem> queue);

    void render(long position, long buffered, long available, List<? extends QueueItem> queue, LongCursor[] cursors);

    void reset();

    void setVolume(float value);

    interface ChooserFactory {
        /**
         * Gets one spec array and returns the choosers built from it.
         */
        TrackChooser[] createChoosers(TrackSpec[] specs, SelectionContext selectionContext);
    }

    void release();

    int getState();

    SelectionStream getStream();

    boolean start(long position, BaseTask task, List<? extends QueueItem> queue);

    Object getStateHolder();

    int getCapabilities();

    int getTrackType();

    boolean isReady(int index, long time);

    boolean isSourceReady(int index, long time);
}
