package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers for reading length-prefixed data from an {@link InputStream}.
 */
public final class StreamExtensions {

    /**
     * Reads a two byte big-endian unsigned short from the stream.
     */
    public static final int readUShort(InputStream inputStream) throws IOException {
        int read = inputStream.read();
        int read2 = inputStream.read();
        // After the end of stream both reads return -1, so checking only the second byte still
        // catches it.
        if (read2 < 0) {
            throw new EOFException();
        }
        // Big-endian: bytes 0x01 then 0x02 give 258.
        return read2 | (read << 8);
    }

    /**
     * Reads a byte array preceded by a two byte length field.
     */
    public static final byte[] readLengthPrefixedBytes(InputStream inputStream) throws IOException {
        return readBytes(inputStream, readUShort(inputStream));
    }

    // Returns an empty array for lengths below 1.
    private static final byte[] readBytes(InputStream inputStream, int length) throws IOException {
        // The prefix is 0 to 65535, so only zero reaches this branch.
        if (length < 1) {
            return new byte[0];
        }
        byte[] bytes = new byte[length];
        // A single read may return fewer bytes than requested, so keep reading; end of stream throws EOFException.
        int offset = 0;
        while (offset < length) {
            int count = inputStream.read(bytes, offset, length - offset);
            if (count < 0) {
                throw new EOFException();
            }
            offset += count;
        }
        return bytes;
    }
}
