/*
 * An InputStream wrapper that passes reads through and keeps a running total of bytes returned. It
 * throws an IOException once the total goes past the limit. The check runs after the wrapped read,
 * so the bytes from the read that crosses the limit are already in the caller's array.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class LimitingInputStream extends InputStream {
    private final InputStream wrapped;
    private final long limit;
    private long bytesRead;

    public LimitingInputStream(InputStream original, long maxSize) {
        super();
        Intrinsics.checkNotNull(original, "original");
        this.wrapped = original;
        this.limit = maxSize;
    }

    @Override
    public int read() throws IOException {
        int read = this.wrapped.read();
        // End of stream (-1) adds nothing to the count.
        if (read >= 0) {
            this.countBytes(1);
        }

        return read;
    }

    @Override
    public int read(byte[] b) throws IOException {
        Intrinsics.checkNotNull(b, "b");
        // Sends the read through the three-argument overload, so counting happens in one place.
        return this.read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        Intrinsics.checkNotNull(b, "b");
        int read = this.wrapped.read(b, offset, length);
        if (read >= 0) {
            this.countBytes(read);
        }

        return read;
    }

    private final void countBytes(int count) throws IOException {
        this.bytesRead += ((long)count);
        // The limit is exclusive of failure: with a limit of 10, reads of 8 and then 2 pass, but 8
        // and then 5 reach 13 and throw.
        if (this.bytesRead > this.limit) {
            throw new IOException("InputStream exceeded maximum size " + this.limit + " bytes");
        }
    }
}
