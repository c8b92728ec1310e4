/*
 * Pairs a byte array with an int offset, both public and final.
 */
package o;

public final class ByteArrayWithOffset {
    public final byte[] data;
    public final int offset;

    public ByteArrayWithOffset(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
