package o;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.TrackGroupArray;

import java.io.IOException;

/**
 * Written for its caller o/TrackSampleStream (a copy of ExoPlayer's HLS sample
 * stream; ExoPlayer's HlsSampleStreamWrapper is package-private): the HLS period part that owns
 * the sample queues a stream reads from. Only the members that caller uses.
 */
interface HlsSampleStreamWrapper {
    /**
     * Binds the sample queue of track group 'group' to a stream; returns the queue index, or -2
     * (no queue for the group: an error) or -3 (no queue, reads as end of stream).
     */
    int bindSampleQueueToSampleStream(int group);

    /** Releases the binding of track group 'group' made by bindSampleQueueToSampleStream(int). */
    void unbindSampleQueue(int group);

    /** Whether sample queue 'track' has data ready to read. */
    boolean isReady(int track);

    /** Throws the error that stopped loading, if any. */
    void maybeThrowError() throws IOException;

    /** Throws the error of sample queue 'track' or of the loading, if any. */
    void maybeThrowError(int track) throws IOException;

    /** The track groups exposed by this part. */
    TrackGroupArray getTrackGroups();

    /** Reads from sample queue 'track' into the holder or buffer; returns a C.RESULT_* value. */
    int readData(int track, FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    /** Skips samples of queue 'track' up to positionUs; returns how many were skipped. */
    int skipData(int track, long positionUs);
}
