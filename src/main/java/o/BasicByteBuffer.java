/*
 * Presents a window of another ByteBuffer as a ByteBuffer of its own, covering positions from
 * startIndex up to but not including endIndex of the wrapped buffer. Every read and copy adds
 * startIndex to the caller's index and forwards to the wrapped buffer, so the window holds no
 * bytes itself. Sub-windows are built on the same wrapped buffer with shifted bounds, so views of
 * views never nest. Equality depends on the wrapped buffer and the bounds, not on the bytes they
 * cover.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.appmattus.certificatetransparency.internal.utils.asn1.bytes.ByteBuffer;

import java.util.Iterator;

public final class BasicByteBuffer implements ByteBuffer {
    /**
     * Backing buffer that every read goes to; startIndex and endIndex are positions in it, not in
     * this window.
     */
    private final ByteBuffer buffer;
    private final int startIndex;
    private final int endIndex;

    /**
     * Takes the bounds as given, so callers must pass startIndex <= endIndex within the backing
     * buffer; size is simply endIndex minus startIndex.
     */
    public BasicByteBuffer(ByteBuffer byteBuffer, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        this.buffer = byteBuffer;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Iterator<Byte> iterator() {
        return ByteBuffer.DefaultImpls.iterator(this);
    }

    @Override
    public int getSize() {
        return this.endIndex - this.startIndex;
    }

    @Override
    public byte get(int index) {
        // Index 0 maps to startIndex in the backing buffer: for a window 4..10, get(2) reads
        // backing position 6.
        return this.buffer.get(index + this.startIndex);
    }

    @Override
    public byte[] copyOfRange(int startIndex, int endIndex) {
        // Both indices are relative to this window: with bounds 4..10 (size 6), copyOfRange(1, 3)
        // asks the backing buffer for 5..7, while copyOfRange(2, 7) fails with "toIndex: 7, size:
        // 6".
        boolean internalArray1 = endIndex <= this.getSize();
        if (!internalArray1) {
            StringBuilder sb = new StringBuilder();
            sb.append("toIndex: ").append(endIndex).append(", size: ").append(this.getSize());
            throw new IllegalArgumentException(sb.toString().toString());
        } else {
            // Order is tested only after the upper bound passes, so copyOfRange(3, 1) fails with
            // "3 > 1".
            internalArray1 = endIndex - startIndex >= 0;
            if (!internalArray1) {
                StringBuilder sb1 = new StringBuilder();
                sb1.append(startIndex).append(" > ").append(endIndex);
                throw new IllegalArgumentException(sb1.toString().toString());
            } else {
                return this.buffer.copyOfRange(startIndex + this.startIndex, endIndex + this.startIndex);
            }
        }
    }

    @Override
    public ByteBuffer range(int startIndex, int endIndex) {
        boolean internalArray1 = endIndex <= this.getSize();
        if (!internalArray1) {
            StringBuilder sb = new StringBuilder();
            sb.append("toIndex: ").append(endIndex).append(", size: ").append(this.getSize());
            throw new IllegalArgumentException(sb.toString().toString());
        } else {
            internalArray1 = endIndex - startIndex >= 0;
            if (!internalArray1) {
                StringBuilder sb1 = new StringBuilder();
                sb1.append(startIndex).append(" > ").append(endIndex);
                throw new IllegalArgumentException(sb1.toString().toString());
            } else {
                // The result wraps the same backing buffer: range(2, 5) on a window 4..10 gives a
                // window 6..9, not a window around this one.
                return (ByteBuffer)(new BasicByteBuffer(this.buffer, startIndex + this.startIndex, endIndex + this.startIndex));
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BasicByteBuffer)) {
            return false;
        } else if (!Intrinsics.areEqual(this.buffer, ((BasicByteBuffer)other).buffer)) {
            return false;
        } else if (this.startIndex != ((BasicByteBuffer)other).startIndex) {
            return false;
        } else {
            return this.endIndex == ((BasicByteBuffer)other).endIndex;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same three values that equals compares, so equal windows hash alike.
        return (this.buffer.hashCode() * 31 + this.startIndex) * 31 + this.endIndex;
    }

    @Override
    public String toString() {
        return "BasicByteBuffer(byteBuffer=" + this.buffer + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ')';
    }
}
