/*
 * Wraps an output stream and keeps a running total of the bytes written through it, which callers
 * read with getCount after writing.
 */
package app;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ByteCountingOutputStream extends FilterOutputStream {
    private long count = 0;

    public ByteCountingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public long getCount() {
        return this.count;
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Passes the whole range to the wrapped stream at once. The count grows only after the
        // write returns, so a write that throws adds nothing.
        this.out.write(buffer, offset, length);
        this.count += length;
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(int b) throws IOException {
        this.out.write(b);
        this.count++;
    }

    @Override // java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Calls only the wrapped stream's close, without FilterOutputStream's flush step.
        this.out.close();
    }
}
