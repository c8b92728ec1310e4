package app;

import java.nio.ByteBuffer;

public class ListenableBuffers extends ReleasableBuffer {
    public ByteBuffer[] buffers;
    public int count;
    private ReleasableBuffer.Releaser<ListenableBuffers> listener;
    public int[] indices;
    public int length = 0;
    public int position = 0;

    /**
     * Hands this object back to its listener, which must be set first.
     */
    @Override // app.ReleasableBuffer
    public void release() {
        this.listener.releaseBuffer(this);
    }
}
