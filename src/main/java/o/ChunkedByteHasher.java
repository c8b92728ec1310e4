/*
 * Feeds primitives and byte ranges through a little-endian staging buffer and hands fixed-size
 * chunks to the subclass's processChunk. Each put drains the buffer once a full buffer length has
 * built up, and large byte inputs skip the buffer for whole chunks. hash() drains, zero-pads any
 * partial tail into one last chunk, then asks makeHash for the result.
 */
package o;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ChunkedByteHasher extends BaseHashBuilder {
    private final ByteBuffer buffer;
    private final int bufferLength;
    private final int chunkLength;

    protected abstract HashCode makeHash();

    protected abstract void processChunk(ByteBuffer byteBuffer);

    public ChunkedByteHasher(int i) {
        this(i, i);
    }

    protected ChunkedByteHasher(int i, int i2) {
        // The buffer length must be a whole number of chunks so that a full drain leaves nothing
        // behind; e.g. chunk 8 with buffer 20 fails this check.
        com.google.common.base.Preconditions.checkArgument(i2 % i == 0);
        // Seven spare bytes so a primitive always fits before the buffer is drained.
        this.buffer = ByteBuffer.allocate(i2 + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.bufferLength = i2;
        this.chunkLength = i;
    }

    // Pads the remaining bytes with zeros up to a full chunk and processes it.
    protected void padAndProcess(ByteBuffer byteBuffer) {
        BufferCompat.position(byteBuffer, byteBuffer.limit());
        BufferCompat.limit(byteBuffer, this.chunkLength + 7);
        // Trace for chunk 16 with 5 bytes left: zero longs move the position 5, 13, 21; the limit
        // of 16 pulls it back to 16, and the flip yields exactly 16 bytes.
        while (byteBuffer.position() < this.chunkLength) {
            byteBuffer.putLong(0);
        }
        BufferCompat.limit(byteBuffer, this.chunkLength);
        BufferCompat.flip(byteBuffer);
        processChunk(byteBuffer);
    }

    public final Hasher putBytes(byte[] bArr, int i, int i2) {
        return putBuffer(ByteBuffer.wrap(bArr, i, i2).order(ByteOrder.LITTLE_ENDIAN));
    }

    public final Hasher putBytes(ByteBuffer byteBuffer) {
        // The caller's byte order comes back in finally even on failure, but its position stays
        // advanced past every byte consumed.
        ByteOrder order = byteBuffer.order();
        try {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return putBuffer(byteBuffer);
        } finally {
            byteBuffer.order(order);
        }
    }

    // Fills the internal buffer, then processes whole chunks straight from the input.
    private Hasher putBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            flushIfNeeded();
            return this;
        }
        // The tail left after the chunk loop is shorter than one chunk, so it always fits in the
        // just-emptied buffer.
        int i = this.bufferLength;
        int position = this.buffer.position();
        for (int i2 = 0; i2 < i - position; i2++) {
            this.buffer.put(byteBuffer.get());
        }
        drainBuffer();
        while (byteBuffer.remaining() >= this.chunkLength) {
            processChunk(byteBuffer);
        }
        this.buffer.put(byteBuffer);
        return this;
    }

    public final Hasher putByte(byte b) {
        this.buffer.put(b);
        flushIfNeeded();
        return this;
    }

    public final Hasher putChar(char c) {
        this.buffer.putChar(c);
        flushIfNeeded();
        return this;
    }

    public final Hasher putInt(int i) {
        this.buffer.putInt(i);
        flushIfNeeded();
        return this;
    }

    public final Hasher putLong(long j) {
        this.buffer.putLong(j);
        flushIfNeeded();
        return this;
    }

    public final HashCode hash() {
        drainBuffer();
        BufferCompat.flip(this.buffer);
        if (this.buffer.remaining() > 0) {
            padAndProcess(this.buffer);
            Buffer byteBuffer = this.buffer;
            // Moving the position to the limit marks the padded bytes as consumed.
            BufferCompat.position(byteBuffer, byteBuffer.limit());
        }
        return makeHash();
    }

    private void flushIfNeeded() {
        // Capacity is bufferLength + 7, so fewer than 8 free bytes means at least bufferLength are
        // stored. e.g. chunk and buffer 8: putInt then putLong reach 12 bytes, one chunk is
        // processed and 4 bytes are kept.
        if (this.buffer.remaining() < 8) {
            drainBuffer();
        }
    }

    private void drainBuffer() {
        BufferCompat.flip(this.buffer);
        // The loop ends only because processChunk advances the position by a chunk; compact then
        // moves the leftovers to the front and puts the buffer back in write mode.
        while (this.buffer.remaining() >= this.chunkLength) {
            processChunk(this.buffer);
        }
        this.buffer.compact();
    }
}
