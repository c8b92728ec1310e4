package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the TLS-style length-prefixed fields of an SCT list (RFC 6962), and DER headers. */
public final class LengthPrefixedReader {
    private LengthPrefixedReader() {
    }

    /** Size of the DER tag and length that start the given encoding. */
    public static int derHeaderLength(byte[] der) {
        int first = der[1] & 0xff;
        return first < 0x80 ? 2 : 2 + (first & 0x7f);
    }

    /**
     * Reads the length of the whole SCT list: the inner OCTET STRING header that wraps it (when
     * present) and then its two-byte length.
     */
    public static int readLength(InputStream in) throws IOException {
        in.mark(1);
        if (in.read() == 0x04) {
            int first = readNumber(in, 1);
            if (first >= 0x80) {
                readNumber(in, first & 0x7f);
            }
        } else {
            in.reset();
        }
        return readNumber(in, 2);
    }

    /** Reads a field with a two-byte length prefix. */
    public static byte[] readBytes(InputStream in) throws IOException {
        return readFixed(in, readNumber(in, 2));
    }

    static byte[] readFixed(InputStream in, int length) throws IOException {
        byte[] out = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(out, read, length - read);
            if (n < 0) {
                throw new EOFException("SCT data ends early");
            }
            read += n;
        }
        return out;
    }

    static int readNumber(InputStream in, int bytes) throws IOException {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException("SCT data ends early");
            }
            value = (value << 8) | b;
        }
        return value;
    }
}
