/*
 * Wraps a child media period so playback sees only the span from startUs to endUs, where an endUs
 * of Long.MIN_VALUE leaves the end unclipped. Track selection unwraps the caller's streams, hands
 * the child's streams to the child period and rewraps them in ClippingSampleStream, which cuts
 * reading at endUs and holds every read while an initial discontinuity is pending. That pending
 * position is handed out once by readDiscontinuity and cleared by a seek. prepare must run first,
 * since child callbacks go to the stored callback, and a clipping error blocks onPrepared and is
 * thrown by maybeThrowPrepareError.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.ClippingMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.io.IOException;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    private Callback callback;
    /**
     * One wrapper per stream slot from the latest selectTracks, null where no stream is selected;
     * seekToUs resets each.
     */
    private ClippingSampleStream[] sampleStreams;
    long startUs;
    public final MediaPeriod mediaPeriod;
    /**
     * Position of a pending initial discontinuity, or -9223372036854775807 when none is pending,
     * the value isPendingDiscontinuity tests against.
     */
    private long pendingResetUs;
    /**
     * Long.MIN_VALUE here means no end clip; every end check below tests for it first.
     */
    long endUs;
    private ClippingMediaSource.IllegalClippingException clippingError;

    @Override
    public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
        maybeNotifyPrepared();
    }

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippingSampleStream[0];
        // With the flag set, the first readDiscontinuity reports startUs and streams read nothing
        // until it is taken.
        this.pendingResetUs = enableInitialDiscontinuity ? startUs : -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public void setClipping(long startUs, long endUs) {
        // Only replaces the bounds; streams and pending state are left as they are, and the new
        // values apply to later checks.
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public void setClippingError(ClippingMediaSource.IllegalClippingException illegalClippingException) {
        this.clippingError = illegalClippingException;
    }

    @Override
    public void prepare(Callback callback, long positionUs) {
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        // A clipping error is reported before any child prepare error.
        ClippingMediaSource.IllegalClippingException illegalClippingException = this.clippingError;
        if (illegalClippingException != null) {
            throw illegalClippingException;
        }
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // The array is rebuilt each call, so earlier wrappers survive only through the streams the
        // caller passes back in.
        this.sampleStreams = new ClippingSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        int i = 0;
        int streamIndex = 0;
        while (true) {
            int length = streams.length;
            SampleStream sampleStream = null;
            if (streamIndex >= length) {
                break;
            }
            ClippingSampleStream[] clippingStreams = this.sampleStreams;
            // Non-null entries must be wrappers created by this period, or the cast throws; each
            // is unwrapped so the child sees its own stream.
            ClippingSampleStream clippingSampleStream = (ClippingSampleStream) streams[streamIndex];
            clippingStreams[streamIndex] = clippingSampleStream;
            if (clippingSampleStream != null) {
                sampleStream = clippingSampleStream.sampleStream;
            }
            childStreams[streamIndex] = sampleStream;
            streamIndex++;
        }
        long selectedPositionUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
        // The pending reset survives only if one was pending, the selection starts at startUs, and
        // some selected format has non-sync samples; it then moves to where the child actually
        // started, otherwise it is cleared.
        this.pendingResetUs = isPendingDiscontinuity() && positionUs == this.startUs && shouldKeepInitialDiscontinuity(this.startUs, selections) ? selectedPositionUs : -9223372036854775807L;
        boolean positionValid = false;
        // Example: with startUs 1000000 and endUs 5000000, a request at 1000000 that the child
        // moves to 900000 is neither the requested position nor inside the window, so the state
        // check throws.
        if (selectedPositionUs == positionUs || (selectedPositionUs >= this.startUs && (this.endUs == Long.MIN_VALUE || selectedPositionUs <= this.endUs))) {
            positionValid = true;
        }
        Assertions.checkState(positionValid);
        while (i < streams.length) {
            if (childStreams[i] == null) {
                this.sampleStreams[i] = null;
            } else {
                ClippingSampleStream existingStream = this.sampleStreams[i];
                // A wrapper is kept while it still wraps the child's stream and replaced when the
                // child returned a new one, so an unchanged stream keeps its sentEos state.
                if (existingStream == null || existingStream.sampleStream != childStreams[i]) {
                    this.sampleStreams[i] = new ClippingSampleStream(childStreams[i]);
                }
            }
            // Writes the wrappers back into the caller's array, so the caller holds only wrappers
            // or null.
            streams[i] = this.sampleStreams[i];
            i++;
        }
        return selectedPositionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        this.mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public long readDiscontinuity() {
        if (isPendingDiscontinuity()) {
            // The pending value is cleared before the recursive call, so that call takes the child
            // branch below; a child discontinuity wins, else the stored initial position is
            // returned.
            long initialDiscontinuityUs = this.pendingResetUs;
            this.pendingResetUs = -9223372036854775807L;
            long childPositionUs = readDiscontinuity();
            return childPositionUs != -9223372036854775807L ? childPositionUs : initialDiscontinuityUs;
        }
        long positionUs = this.mediaPeriod.readDiscontinuity();
        if (positionUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // A child discontinuity must fall inside the clipped window; one before startUs or past a
        // set endUs fails these state checks.
        Assertions.checkState(positionUs >= this.startUs);
        boolean withinEnd = true;
        if (this.endUs != Long.MIN_VALUE && positionUs > this.endUs) {
            withinEnd = false;
        }
        Assertions.checkState(withinEnd);
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        // Reaching endUs counts as fully buffered: with endUs 5000000, a child buffered to 5200000
        // yields Long.MIN_VALUE, as does a child value of Long.MIN_VALUE.
        return (bufferedPositionUs == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && bufferedPositionUs >= this.endUs)) ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        long result;
        // A seek drops any pending initial discontinuity and re-arms every stream, so streams that
        // ended at endUs can read again.
        this.pendingResetUs = -9223372036854775807L;
        boolean seekValid = false;
        for (ClippingSampleStream clippingSampleStream : this.sampleStreams) {
            if (clippingSampleStream != null) {
                clippingSampleStream.reset();
            }
        }
        long seekPositionUs = this.mediaPeriod.seekToUs(positionUs);
        // The child may land elsewhere only inside the window; landing before startUs or after a
        // set endUs makes checkState(false) throw.
        if (seekPositionUs != positionUs && (seekPositionUs < this.startUs || (this.endUs != Long.MIN_VALUE && seekPositionUs > this.endUs))) {
            result = seekPositionUs;
            Assertions.checkState(seekValid);
            return result;
        }
        result = seekPositionUs;
        seekValid = true;
        Assertions.checkState(seekValid);
        return result;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // A seek to the clip start is returned unchanged, without asking the child to adjust it.
        if (positionUs == this.startUs) {
            return this.startUs;
        }
        return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs, getAdjustedParameters(positionUs, seekParameters));
    }

    @Override
    public long getNextLoadPositionUs() {
        long readDiscontinuity = this.mediaPeriod.getNextLoadPositionUs();
        // Same rule as getBufferedPositionUs: a load position at or past a set endUs is reported
        // as Long.MIN_VALUE.
        return (readDiscontinuity == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && readDiscontinuity >= this.endUs)) ? Long.MIN_VALUE : readDiscontinuity;
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        return this.mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        // With a clipping error recorded, preparation is not reported; maybeThrowPrepareError
        // surfaces the error instead.
        if (this.clippingError != null) {
            return;
        }
        Assertions.checkNotNull(this.callback).onPrepared(this);
    }

    public void maybeNotifyPrepared() {
        // Fails the null check if called before prepare stored the callback.
        Assertions.checkNotNull(this.callback).onContinueLoadingRequested(this);
    }

    boolean isPendingDiscontinuity() {
        return this.pendingResetUs != -9223372036854775807L;
    }

    // Keeps the seek tolerances inside the clipped window.
    private SeekParameters getAdjustedParameters(long positionUs, SeekParameters seekParameters) {
        // Example: startUs 1000000, positionUs 1300000 and toleranceBeforeUs 500000 give 300000,
        // so a seek cannot land before startUs.
        long toleranceBeforeUs = Util.constrainValue(seekParameters.toleranceBeforeUs, 0L, positionUs - this.startUs);
        long requestedToleranceAfterUs = seekParameters.toleranceAfterUs;
        long maxToleranceAfterUs = Long.MAX_VALUE;
        if (this.endUs != Long.MIN_VALUE) {
            // With endUs 2000000 and positionUs 1300000, a toleranceAfterUs of 1000000 is cut to
            // 700000.
            maxToleranceAfterUs = this.endUs - positionUs;
        }
        long toleranceAfterUs = Util.constrainValue(requestedToleranceAfterUs, 0L, maxToleranceAfterUs);
        // The caller's instance is reused when neither tolerance changed.
        if (toleranceBeforeUs == seekParameters.toleranceBeforeUs && toleranceAfterUs == seekParameters.toleranceAfterUs) {
            return seekParameters;
        }
        return new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
    }

    private static boolean shouldKeepInitialDiscontinuity(long startUs, ExoTrackSelection[] selections) {
        // A clip from 0 never keeps the discontinuity; otherwise any selected format that is not
        // all sync samples keeps it, and null selections are skipped.
        if (startUs != 0) {
            for (ExoTrackSelection selection : selections) {
                if (selection != null) {
                    Format selectedFormat = selection.getSelectedFormat();
                    if (!MimeTypes.allSamplesAreSyncSamples(selectedFormat.sampleMimeType, selectedFormat.codecs)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    final class ClippingSampleStream implements SampleStream {
        /**
         * Set once this stream has handed out the end marker at endUs; later reads repeat it until
         * reset.
         */
        private boolean sentEos;
        public final SampleStream sampleStream;

        public ClippingSampleStream(SampleStream sampleStream) {
            this.sampleStream = sampleStream;
        }

        public void reset() {
            this.sentEos = false;
        }

        @Override
        public boolean isReady() {
            // Streams report not ready while the initial discontinuity is pending.
            return !ClippingMediaPeriod.this.isPendingDiscontinuity() && this.sampleStream.isReady();
        }

        @Override
        public void maybeThrowError() throws IOException {
            this.sampleStream.maybeThrowError();
        }

        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
            if (ClippingMediaPeriod.this.isPendingDiscontinuity()) {
                // While a discontinuity is pending, reads return -3 without touching the child
                // stream.
                return -3;
            }
            if (this.sentEos) {
                // After the end marker, each read returns flag 4 with -4 again, without reading
                // the child.
                decoderInputBuffer.addFlag(4);
                return -4;
            }
            int result = this.sampleStream.readData(formatHolder, decoderInputBuffer, readFlags);
            if (result == -5) {
                Format format = Assertions.checkNotNull(formatHolder.format);
                if (format.encoderDelay != 0 || format.encoderPadding != 0) {
                    // Delay only applies when clipping starts at zero, padding only when the end is not clipped.
                    int encoderPadding = 0;
                    // Example: delay 1024 and padding 512 with startUs 0 and endUs set become
                    // delay 1024 and padding 0.
                    int encoderDelay = ClippingMediaPeriod.this.startUs != 0 ? 0 : format.encoderDelay;
                    if (ClippingMediaPeriod.this.endUs == Long.MIN_VALUE) {
                        encoderPadding = format.encoderPadding;
                    }
                    formatHolder.format = format.buildUpon().setEncoderDelay(encoderDelay).setEncoderPadding(encoderPadding).build();
                }
                return -5;
            }
            // The child result passes through unless an end is set and either a -4 sample has
            // timeUs at or past endUs, or the read returned -3 while this period reports
            // Long.MIN_VALUE buffered and the buffer is not waiting for keys.
            if (ClippingMediaPeriod.this.endUs == Long.MIN_VALUE || ((result != -4 || decoderInputBuffer.timeUs < ClippingMediaPeriod.this.endUs) && !(result == -3 && ClippingMediaPeriod.this.getBufferedPositionUs() == Long.MIN_VALUE && !decoderInputBuffer.waitingForKeys))) {
                return result;
            }
            // Example: with endUs 5000000 a sample at 5000000 is dropped; the buffer is cleared,
            // given flag 4, and sentEos latches so later reads repeat -4.
            decoderInputBuffer.clear();
            decoderInputBuffer.addFlag(4);
            this.sentEos = true;
            return -4;
        }

        @Override
        public int skipData(long positionUs) {
            // Skipping is likewise held off while the discontinuity is pending.
            if (ClippingMediaPeriod.this.isPendingDiscontinuity()) {
                return -3;
            }
            return this.sampleStream.skipData(positionUs);
        }
    }
}
