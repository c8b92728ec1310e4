/*
 * Reads the wrapped stream to its end, then continues with the bytes of a fixed trailer before
 * reporting end of stream. A position field counts the trailer bytes served; mark and reset save
 * and restore it together with the wrapped stream's own mark.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PaddedInputStream extends FilterInputStream {

    private final byte[] trailer;
    private int position;
    private int markPosition;

    public PaddedInputStream(InputStream in, byte[] trailer) {
        super(in);
        this.trailer = trailer;
    }

    @Override
    public int read() throws IOException {
        int c = in.read();
        if (c != -1)
            return c;
        return readTrailerByte();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Inner data and trailer bytes never mix in one call; trailer reading begins only after
        // the inner stream reports -1.
        final int c = in.read(b, off, len);
        if (c != -1)
            return c;
        // A zero-length request returns 0 as InputStream requires, without consuming trailer
        // bytes.
        if (len == 0)
            return 0;
        int offset = 0;
        for ( ; offset < len; offset++) {
            int v = readTrailerByte();
            if (v == -1)
                break;
            b[off + offset] = (byte) v;
        }
        // Example: with a 3-byte trailer and len 5 after the inner end, 3 is returned and the next
        // call returns -1.
        return offset > 0 ? offset : -1;
    }

    @Override
    public void reset() throws IOException {
        if (!in.markSupported())
            throw new IOException("mark is not supported");
        in.reset();
        position = markPosition;
    }

    @Override
    public void mark(int readlimit) {
        if (in.markSupported()) {
            super.mark(readlimit);
            markPosition = position;
        }
    }

    private int readTrailerByte() {
        if (position >= trailer.length)
            return -1;
        // Masking keeps byte values in 0..255, so a trailer byte 0xFF is not taken for end of
        // stream.
        return trailer[position++] & 0xff;
    }
}
