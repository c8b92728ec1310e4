/*
 * Decoder output buffer that carries an array of ByteBuffers together with public count, indices,
 * length and position fields. On release it passes itself to the owner it was built with.
 */
package app;

import androidx.media3.decoder.DecoderOutputBuffer;

import java.nio.ByteBuffer;

public class ListenableBuffers extends DecoderOutputBuffer {
    public ByteBuffer[] buffers;
    public int count;
    /**
     * release calls this owner directly, so it must be non-null by then.
     */
    private DecoderOutputBuffer.Owner<ListenableBuffers> listener;
    public int[] indices;
    public int length = 0;
    public int position = 0;

    public ListenableBuffers(DecoderOutputBuffer.Owner<ListenableBuffers> listener) {
        this.listener = listener;
    }

    /**
     * Hands this object back to the listener it was made with.
     */
    @Override // androidx.media3.decoder.DecoderOutputBuffer
    public void release() {
        this.listener.releaseOutputBuffer(this);
    }
}
