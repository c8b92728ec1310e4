/*
 * Searches a media stream for the byte position of a timestamp by repeated interpolation. seekTo
 * creates a SeekOperation that holds the target and the current bracketing timestamps and byte
 * positions. Each call to search either skips the input forward or, by returning 1 with a position
 * in the holder, asks the caller to reposition and call again. The SegmentFinder given to the
 * constructor reports whether the target lies before, after or at the probed data, which narrows
 * the bounds until they are within minimumSearchRange. TimestampSeekMap gives a one-shot estimate
 * from the same interpolation for the SeekMap interface.
 */
package app;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.io.IOException;

public abstract class TimestampSeeker
{
    protected final SegmentFinder segmentFinder;
    /**
     * Once lastPosition - firstPosition is at most this many bytes, search stops and settles on
     * firstPosition.
     */
    private final int minimumSearchRange;
    protected final TimestampSeekMap seekMap;
    /**
     * Non-null only while a seek is in progress; search requires it, and clearSeekOperation sets
     * it back to null.
     */
    protected SeekOperation seekOperation;
    
    protected TimestampSeeker(final TimeTransform timeTransform, final SegmentFinder segmentFinder, final long n, final long n2, final long n3, final long n4, final long n5, final long n6, final int minimumSearchRange) {
        this.segmentFinder = segmentFinder;
        this.minimumSearchRange = minimumSearchRange;
        // The map keeps the whole-stream bounds fixed; each SeekOperation copies them and then
        // narrows its own copy.
        this.seekMap = new TimestampSeekMap(timeTransform, n, n2, n3, n4, n5, n6);
    }
    
    /**
     * Returns 0 when the input already sits at the position, so reading can continue; otherwise it
     * stores the position in the holder and returns 1 so the caller repositions.
     */
    protected static int finishSeek(final ExtractorInput input, final long n, final PositionHolder seekPositionHolder) {
        if (n == input.getPosition()) {
            return 0;
        }
        seekPositionHolder.position = n;
        return 1;
    }
    
    // Skips ahead only when the target lies at most 256 KiB past the current position.
    protected static boolean trySkipTo(final ExtractorInput input, final long n) throws IOException {
        // Targets behind the read position are rejected as well, since skipping only moves
        // forward; the int cast cannot overflow because the distance is capped.
        final long n2 = n - input.getPosition();
        if (n2 >= 0L && n2 <= 262144L) {
            input.skipFully((int)n2);
            return true;
        }
        return false;
    }
    
    protected SeekOperation createSeekOperation(final long n) {
        // The time is passed twice: raw, so seekTo can detect a repeated target, and transformed,
        // for the interpolation.
        return new SeekOperation(n, this.seekMap.transformTime(n), this.seekMap.firstTimestamp, this.seekMap.lastTimestamp, this.seekMap.firstPosition, this.seekMap.lastPosition, TimestampSeekMap.offset(this.seekMap));
    }
    
    protected final void clearSeekOperation() {
        // The finder is reset too, so the next search starts it from a reset state.
        this.seekOperation = null;
        this.segmentFinder.reset();
    }
    
    public final SeekMap getSeekMap() {
        return this.seekMap;
    }
    
    public final boolean isSeeking() {
        return this.seekOperation != null;
    }
    
    public int search(final ExtractorInput input, final PositionHolder seekPositionHolder) throws IOException {
        SeekResult seekResult;
        while (true) {
            // Throws if seekTo was not called or if an earlier search already finished; the bounds
            // are read again on each pass because the bound cases below move them.
            final SeekOperation operation = Assertions.checkNotNull(this.seekOperation);
            final long firstPosition = operation.getFirstPosition();
            final long lastPosition = operation.getLastPosition();
            final long targetPosition = operation.getTargetPosition();
            // Once the range is this narrow, interpolation stops and the seek lands on the lower
            // bound.
            if (lastPosition - firstPosition <= this.minimumSearchRange) {
                this.clearSeekOperation();
                return finishSeek(input, firstPosition, seekPositionHolder);
            }
            // When the target is too far ahead or behind, the position is handed back but the
            // operation stays open, so the next call resumes from the same bounds after the input
            // moves.
            if (!trySkipTo(input, targetPosition)) {
                return finishSeek(input, targetPosition, seekPositionHolder);
            }
            // The finder peeks from the current position, so any earlier peeking is discarded
            // first.
            input.resetPeekPosition();
            seekResult = this.segmentFinder.findSegment(input, operation.getTransformedTime());
            switch (SeekResult.type(seekResult)) {
                // The target is later than the probed data, so the lower bound rises and the loop
                // estimates again. For example, with bounds of bytes 0..10000 and a probe
                // reporting timestamp 400 at byte 4000, the next estimate interpolates over bytes
                // 4000..10000.
                case -2: {
                    operation.setLowerBound(seekResult.timestamp, seekResult.position);
                    continue;
                }
                // The target is earlier than the probed data, so the upper bound drops and the
                // loop estimates again.
                case -1: {
                    operation.setUpperBound(seekResult.timestamp, seekResult.position);
                    continue;
                }
                case 0: {
                    // The exact segment was found: skip forward if it is close enough, then
                    // finishSeek either reports 0 or asks for a reposition.
                    trySkipTo(input, seekResult.position);
                    final long position = seekResult.position;
                    this.clearSeekOperation();
                    return finishSeek(input, seekResult.position, seekPositionHolder);
                }
                // No timestamp was found near the estimate, so the seek ends at the estimate
                // itself.
                case -3: {
                    this.clearSeekOperation();
                    return finishSeek(input, targetPosition, seekPositionHolder);
                }
                default: {
                    throw new IllegalStateException("Invalid case");
                }
            }
        }
    }
    
    public final void seekTo(final long n) {
        // Repeating the current target keeps the bounds already narrowed; any other time starts a
        // fresh operation from the whole-stream bounds.
        if (this.seekOperation != null && SeekOperation.targetTimestamp(this.seekOperation) == n) {
            return;
        }
        this.seekOperation = this.createSeekOperation(n);
    }
    
    /**
     * Mutable search state: the target time, its transformed value, and the current bracketing
     * timestamps and byte positions; each bound change recomputes targetPosition.
     */
    protected static class SeekOperation
    {
        private final long targetTimestamp;
        private final long transformedTime;
        private long firstTimestamp;
        private long lastTimestamp;
        private long firstPosition;
        private long lastPosition;
        private final long offset;
        private long targetPosition;
        
        static long targetTimestamp(final SeekOperation operation) {
            return operation.targetTimestamp();
        }
        
        // Interpolates the byte position for the time, steps back by a twentieth of the estimate and clamps it into the range.
        protected static long calculateTargetPosition(final long n, final long n2, final long n3, final long n4, final long n5, final long n6) {
            // Needs more than one byte and more than one time unit between the bounds, otherwise
            // it falls back to the lower position. For example, with time 500, timestamps 0..1000,
            // bytes 0..10000 and offset 100: the estimate is 500*10.0=5000, then
            // 5000+0-100-250=4650, which lies within 0..9999, so the result is 4650.
            if (n4 + 1L < n5 && n2 + 1L < n3) {
                final long estimate = (long)((n - n2) * ((float)(n5 - n4) / (n3 - n2)));
                return Util.constrainValue(estimate + n4 - n6 - estimate / 20L, n4, n5 - 1L);
            }
            return n4;
        }
        
        protected SeekOperation(final long n, final long n2, final long n3, final long n4, final long n5, final long n6, final long offset) {
            this.targetTimestamp = n;
            this.transformedTime = n2;
            this.firstTimestamp = n3;
            this.lastTimestamp = n4;
            this.firstPosition = n5;
            this.lastPosition = n6;
            this.offset = offset;
            // Computed here so that search has an estimate before any bound moves.
            this.targetPosition = calculateTargetPosition(n2, n3, n4, n5, n6, offset);
        }
        
        private long getFirstPosition() {
            return this.firstPosition;
        }
        
        private long getLastPosition() {
            return this.lastPosition;
        }
        
        private long getTransformedTime() {
            return this.transformedTime;
        }
        
        private long targetTimestamp() {
            return this.targetTimestamp;
        }
        
        private void setLowerBound(final long firstTimestamp, final long firstPosition) {
            this.firstTimestamp = firstTimestamp;
            this.firstPosition = firstPosition;
            this.updateTargetPosition();
        }
        
        private void setUpperBound(final long lastTimestamp, final long lastPosition) {
            this.lastTimestamp = lastTimestamp;
            this.lastPosition = lastPosition;
            this.updateTargetPosition();
        }
        
        private long getTargetPosition() {
            return this.targetPosition;
        }
        
        private void updateTargetPosition() {
            this.targetPosition = calculateTargetPosition(this.transformedTime, this.firstTimestamp, this.lastTimestamp, this.firstPosition, this.lastPosition, this.offset);
        }
    }
    
    /**
     * Returns each time unchanged, so the interpolation runs on the requested time itself.
     */
    public static final class IdentityTimeTransform implements TimeTransform
    {
        @Override
        public long transform(final long n) {
            return n;
        }
    }
    
    protected interface TimeTransform
    {
        long transform(final long p0);
    }
    
    /**
     * Always reports seekable. getSeekPoints gives a single estimate over the whole-stream bounds
     * and never refines it.
     */
    public static class TimestampSeekMap implements SeekMap
    {
        private final TimeTransform timeTransform;
        private final long durationUs;
        private final long firstTimestamp;
        private final long lastTimestamp;
        private final long firstPosition;
        private final long lastPosition;
        private final long offset;
        
        static long offset(final TimestampSeekMap seekMap) {
            return seekMap.offset;
        }
        
        public TimestampSeekMap(final TimeTransform timeTransform, final long durationUs, final long firstTimestamp, final long lastTimestamp, final long firstPosition, final long lastPosition, final long offset) {
            this.timeTransform = timeTransform;
            this.durationUs = durationUs;
            this.firstTimestamp = firstTimestamp;
            this.lastTimestamp = lastTimestamp;
            this.firstPosition = firstPosition;
            this.lastPosition = lastPosition;
            this.offset = offset;
        }
        
        @Override
        public long getDurationUs() {
            return this.durationUs;
        }
        
        @Override
        public SeekMap.SeekPoints getSeekPoints(final long n) {
            // The SeekPoint pairs the untransformed requested time with the interpolated byte
            // position.
            return new SeekMap.SeekPoints(new SeekPoint(n, SeekOperation.calculateTargetPosition(this.timeTransform.transform(n), this.firstTimestamp, this.lastTimestamp, this.firstPosition, this.lastPosition, this.offset)));
        }
        
        @Override
        public boolean isSeekable() {
            return true;
        }
        
        public long transformTime(final long n) {
            return this.timeTransform.transform(n);
        }
    }
    
    /**
     * The outcome of one SegmentFinder probe: type -2 or -1 moves the lower or upper bound to the
     * reported timestamp and position, 0 ends the seek at the position, and -3 ends it at the
     * current estimate.
     */
    public static final class SeekResult
    {
        public static final SeekResult NO_TIMESTAMP;
        private final int type;
        private final long timestamp;
        private final long position;
        
        static int type(final SeekResult seekResult) {
            return seekResult.type;
        }
        
        private SeekResult(final int type, final long timestamp, final long position) {
            this.type = type;
            this.timestamp = timestamp;
            this.position = position;
        }
        
        public static SeekResult upperBoundResult(final long n, final long n2) {
            return new SeekResult(-1, n, n2);
        }
        
        public static SeekResult lowerBoundResult(final long n, final long n2) {
            return new SeekResult(-2, n, n2);
        }
        
        /**
         * search reads only the position of a found result, and reads neither field of
         * NO_TIMESTAMP.
         */
        public static SeekResult foundResult(final long n) {
            return new SeekResult(0, -9223372036854775807L, n);
        }
        
        static {
            NO_TIMESTAMP = new SeekResult(-3, -9223372036854775807L, -1L);
        }
    }
    
    /**
     * findSegment receives the transformed target time and reads the input starting from its reset
     * peek position.
     */
    protected interface SegmentFinder
    {
        void reset();
        
        SeekResult findSegment(final ExtractorInput p0, final long p1) throws IOException;
    }
}
