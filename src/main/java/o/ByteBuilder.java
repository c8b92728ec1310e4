package o;

/**
 * Written for the first commit's o/ByteNode (a copy of ASM's Attribute), which reads and fills the
 * package-private data/length fields of ASM's ByteVector. Only what the copy uses: the byte array
 * and its used length, and big-endian short/int and byte-range appends that grow the array.
 */
public class ByteBuilder {
    byte[] data;
    int length;

    public ByteBuilder() {
        this.data = new byte[64];
    }

    public ByteBuilder putShort(int value) {
        ensure(2);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }

    public ByteBuilder putInt(int value) {
        ensure(4);
        data[length++] = (byte) (value >>> 24);
        data[length++] = (byte) (value >>> 16);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }

    public ByteBuilder putBytes(byte[] bytes, int offset, int count) {
        ensure(count);
        if (bytes != null) {
            System.arraycopy(bytes, offset, data, length, count);
        }
        length += count;
        return this;
    }

    private void ensure(int extra) {
        if (length + extra > data.length) {
            byte[] grown = new byte[Math.max(2 * data.length, length + extra)];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
    }
}
