/*
 * Adapts one track group of an HLS sample stream wrapper to the player's SampleStream interface.
 * bind asks the wrapper for a sample queue index, which may instead be one of the negative
 * sentinels. Readiness, read, skip and error calls branch on that value and forward to the wrapper
 * only for a real index. release unbinds and resets to -1, so bind can run again.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;
import com.fentavio.storyly.exoplayer2.hls.SampleQueueMappingException;

import java.io.IOException;

final class TrackSampleStream implements SampleStream {

    private final int group;
    private final HlsSampleStreamWrapper wrapper;
    // -1: not bound, -2: no mapping (error), -3: no mapping (reads as end of stream)
    private int track;

    public TrackSampleStream(HlsSampleStreamWrapper wrapper, int group) {
        this.wrapper = wrapper;
        this.group = group;
        track = -1;
    }

    public void bind() {
        // Binding a second time without a release in between fails this state check.
        Media3Assertions.checkState(track == -1);
        track = wrapper.bindSampleQueueToSampleStream(group);
    }

    public void release() {
        if (track != -1) {
            wrapper.unbindSampleQueue(group);
            track = -1;
        }
    }

    @Override
    public boolean isReady() {
        return track == -3 || (isTrackValid() && wrapper.isReady(track));
    }

    @Override
    public void maybeThrowError() throws IOException {
        if (track == -2) {
            // The message carries the sample MIME type of the first format in the group that could
            // not be mapped.
            throw new SampleQueueMappingException(
                    wrapper.getTrackGroups().get(group).getFormat(0).sampleMimeType);
        } else if (track == -1) {
            // An unbound stream still reports the wrapper's own errors.
            wrapper.maybeThrowError();
        } else if (track != -3) {
            wrapper.maybeThrowError(track);
        }
    }

    @Override
    public int readData(FormatHolder mode, DecoderInputBuffer buffer, int i) {
        if (track == -3) {
            // end-of-stream flag, buffer read
            buffer.addFlag(4);
            return -4;
        }
        // Unbound or error-mapped streams return -3 and leave the buffer untouched.
        return isTrackValid() ? wrapper.readData(track, mode, buffer, i) : -3;
    }

    @Override
    public int skipData(long l) {
        // Nothing is skipped unless a real queue index is bound.
        return isTrackValid() ? wrapper.skipData(track, l) : 0;
    }

    private boolean isTrackValid() {
        return track != -1 && track != -3 && track != -2;
    }
}
