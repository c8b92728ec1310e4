/*
 * Defines a decoder's buffer cycle: dequeue and queue input, dequeue output, flush and release,
 * throwing E.
 */
package app;

import androidx.media3.decoder.DecoderException;

public interface CodecBuffers<I, O, E extends DecoderException> {
    I dequeueInputBuffer() throws E;

    O dequeueOutputBuffer() throws E;

    void flush();

    void queueInputBuffer(I inputBuffer) throws E;

    void release();
}
