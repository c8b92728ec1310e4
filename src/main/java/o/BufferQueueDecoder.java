/*
 * Lends subtitle input buffers from fixed pools, orders queued ones by time, and decodes them only
 * once the playback position reaches their time. A caller takes a buffer with dequeueInputBuffer,
 * fills it and returns it with queueInputBuffer. dequeueOutputBuffer then drains due inputs in
 * order through the subclass's decode, and builds output from createOutputResource when
 * isDecodeOnly holds. flush returns all queued and lent inputs to the pool.
 */
package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class BufferQueueDecoder implements SubtitleDecoder {
    /**
     * Two output buffers; each comes back here through its own release, which calls
     * releaseOutputBuffer.
     */
    private final ArrayDeque<SubtitleOutputBuffer> outputBufferPool;
    /**
     * Ten input buffers; dequeueInputBuffer yields null once all of them are lent or queued.
     */
    private final ArrayDeque<InputBuffer> inputBufferPool = new ArrayDeque<>();
    private final PriorityQueue<InputBuffer> queuedInputBuffers;
    private long currentPositionUs;
    /**
     * The one input lent to the caller and not yet queued, or null.
     */
    private InputBuffer dequeuedInput;
    /**
     * Increments once per queued input and resets on flush, so buffers with equal times keep a
     * stable queue order.
     */
    private long sequenceCounter;

    /**
     * Object-typed bridge; queueInput below casts, so any other type throws ClassCastException.
     */
    public Object nextOutputBuffer() throws DecoderException {
        return dequeueOutputBuffer();
    }

    public void queueInput(Object obj) throws DecoderException {
        queueInputBuffer((SubtitleInputBuffer) obj);
    }

    public Object nextInputBuffer() throws DecoderException {
        return dequeueInputBuffer();
    }

    protected abstract void decode(SubtitleInputBuffer inputBuffer);

    protected abstract Subtitle createOutputResource();

    protected abstract boolean isDecodeOnly();

    static final class InputBuffer extends SubtitleInputBuffer implements Comparable {
        private long sequenceNumber;

        // The decode-only flag (C.BUFFER_FLAG_DECODE_ONLY) marks input to be dropped.
        boolean shouldDiscard() {
            return getFlag(0x80000000);
        }

        private InputBuffer() {
        }

        InputBuffer(byte b) {
            this();
        }

        @Override // java.lang.Comparable
        public int compareTo(Object obj) {
            return compareWith((InputBuffer) obj);
        }

        // End-of-stream buffers sort last, the rest by time and then by queueing order
        public int compareWith(InputBuffer inputBuffer) {
            int i = -1;
            if (isEndOfStream() != inputBuffer.isEndOfStream()) {
                if (isEndOfStream()) {
                    return 1;
                }
                return -1;
            }
            // Example: equal timeUs 1000 with sequences 3 and 5 gives a difference of -2, so this
            // buffer sorts first and -1 is returned.
            long j = this.timeUs - inputBuffer.timeUs;
            if (j == 0) {
                j = this.sequenceNumber - inputBuffer.sequenceNumber;
                if (j == 0) {
                    return 0;
                }
            }
            if (j > 0) {
                i = 1;
            }
            return i;
        }
    }

    static final class OutputBuffer extends SubtitleOutputBuffer {
        private DecoderOutputBuffer.Owner<OutputBuffer> releaser;

        public OutputBuffer(DecoderOutputBuffer.Owner<OutputBuffer> releaser) {
            this.releaser = releaser;
        }

        @Override // o.SubtitleOutputBuffer
        public final void release() {
            this.releaser.releaseOutputBuffer(this);
        }
    }

    public BufferQueueDecoder() {
        for (int i = 0; i < 10; i++) {
            this.inputBufferPool.add(new InputBuffer((byte) 0));
        }
        this.outputBufferPool = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            this.outputBufferPool.add(new OutputBuffer(this::releaseOutputBuffer));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override // o.MediaDecoder
    public void setPositionUs(long positionUs) {
        this.currentPositionUs = positionUs;
    }

    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        // Dequeuing again before queueInputBuffer throws IllegalStateException.
        Assertions.checkState(this.dequeuedInput == null);
        if (this.inputBufferPool.isEmpty()) {
            return null;
        }
        InputBuffer pollFirst = this.inputBufferPool.pollFirst();
        this.dequeuedInput = pollFirst;
        return pollFirst;
    }

    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        // Only the exact instance last lent is accepted; any other buffer throws
        // IllegalArgumentException.
        Assertions.checkArgument(inputBuffer == this.dequeuedInput);
        InputBuffer inputBuffer2 = (InputBuffer) inputBuffer;
        // Decode-only input is recycled without being queued, yet dequeuedInput is still cleared
        // below.
        if (inputBuffer2.shouldDiscard()) {
            releaseInputBuffer(inputBuffer2);
        } else {
            long j = this.sequenceCounter;
            this.sequenceCounter = 1 + j;
            inputBuffer2.sequenceNumber = j;
            this.queuedInputBuffers.add(inputBuffer2);
        }
        this.dequeuedInput = null;
    }

    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Each call takes at most one output buffer and returns right after, so the castNonNull
        // polls below always find a buffer.
        if (this.outputBufferPool.isEmpty()) {
            return null;
        }
        // Example: with the position at 5000 and inputs at 3000 and 8000, only the 3000 input is
        // taken. End-of-stream input sorts last, so it is reached after all due data inputs, and
        // only once its own time is due.
        while (!this.queuedInputBuffers.isEmpty() && Util.castNonNull(this.queuedInputBuffers.peek()).timeUs <= this.currentPositionUs) {
            InputBuffer inputBuffer = Util.castNonNull(this.queuedInputBuffers.poll());
            if (inputBuffer.isEndOfStream()) {
                SubtitleOutputBuffer endOfStreamBuffer = Util.castNonNull(this.outputBufferPool.pollFirst());
                endOfStreamBuffer.addFlag(4);
                releaseInputBuffer(inputBuffer);
                return endOfStreamBuffer;
            }
            decode(inputBuffer);
            // When false, the input is recycled and the loop continues, so one call may consume
            // several inputs and still return null.
            if (isDecodeOnly()) {
                Subtitle subtitle = createOutputResource();
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(this.outputBufferPool.pollFirst());
                outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    private void releaseInputBuffer(InputBuffer inputBuffer) {
        inputBuffer.clear();
        this.inputBufferPool.add(inputBuffer);
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        this.outputBufferPool.add(outputBuffer);
    }

    @Override // o.MediaDecoder
    public void flush() {
        // Returns queued and lent inputs to the pool; output buffers held by callers come back
        // only through their own release.
        this.sequenceCounter = 0;
        this.currentPositionUs = 0;
        while (!this.queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(Util.castNonNull(this.queuedInputBuffers.poll()));
        }
        InputBuffer inputBuffer = this.dequeuedInput;
        if (inputBuffer != null) {
            releaseInputBuffer(inputBuffer);
            this.dequeuedInput = null;
        }
    }

    @Override // o.MediaDecoder
    public void release() {
    }

    /**
     * Null when the pool is empty; a buffer taken here is unavailable to dequeueOutputBuffer until
     * it is released.
     */
    protected final SubtitleOutputBuffer getAvailableOutputBuffer() {
        return this.outputBufferPool.pollFirst();
    }

    protected final long getCurrentPositionUs() {
        return this.currentPositionUs;
    }
}
