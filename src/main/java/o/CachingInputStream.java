/*
 * Serves bytes already held in a borrowed read buffer, from position up to limit, before any read
 * reaches the wrapped stream. While the buffer field is non-null, read, skip and available work
 * against it; once position reaches limit, releaseBuffer clears the field and returns the array to
 * the IOContext, and from then on every call delegates to the stream. Mark and reset only take
 * effect after that switch.
 */
package o;
import com.fasterxml.jackson.core.io.IOContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that first returns the bytes left in a buffer and then reads from the
 * underlying stream; the buffer is handed back to its owner once it is used up.
 */
public final class CachingInputStream extends InputStream {

  private final IOContext owner;
  private final InputStream stream;
  /**
   * Non-null only while buffered bytes remain unread; null means all calls go straight to stream.
   */
  private byte[] buffer;
  private int position;
  private final int limit;

  public CachingInputStream(IOContext owner, InputStream stream, byte[] buffer,
      int position, int limit) {
    this.owner = owner;
    this.stream = stream;
    this.buffer = buffer;
    this.position = position;
    this.limit = limit;
  }

  @Override
  public int available() throws IOException {
    if (buffer != null) {
      return limit - position;
    } else {
      return stream.available();
    }
  }

  @Override
  public void close() throws IOException {
    releaseBuffer();
    stream.close();
  }

  @Override
  public void mark(int readlimit) {
    if (buffer == null) {
      stream.mark(readlimit);
    }
  }

  @Override
  public boolean markSupported() {
    return buffer == null && stream.markSupported();
  }

  @Override
  public int read() throws IOException {
    if (buffer != null) {
      byte value = buffer[position++];
      if (position >= limit) {
        releaseBuffer();
      }
      // Masking with 0xff turns a signed byte such as -1 into 255, keeping -1 reserved for end of
      // stream.
      return value & 0xff;
    } else {
      return stream.read();
    }
  }

  @Override
  public int read(byte[] b) throws IOException {
    return read(b, 0, b.length);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (buffer != null) {
      int remainingBytes = limit - position;
      // A single read never spans buffer and stream: with 5 bytes left and len 8, only 5 are
      // copied and returned, and the next read goes to the stream.
      if (len > remainingBytes) {
        len = remainingBytes;
      }
      System.arraycopy(buffer, position, b, off, len);
      position += len;
      if (position >= limit) {
        releaseBuffer();
      }
      return len;
    } else {
      return stream.read(b, off, len);
    }
  }

  @Override
  public void reset() throws IOException {
    if (buffer == null) {
      stream.reset();
    }
  }

  @Override
  public long skip(long n) throws IOException {
    long skipped = 0;
    if (buffer != null) {
      long remainingBytes = limit - position;
      // If n is smaller than what remains, only position moves; otherwise the rest is dropped,
      // e.g. 3 left and n 10 skips 3 from the buffer and asks the stream for 7.
      if (remainingBytes > n) {
        position += n;
        return n;
      }
      releaseBuffer();
      skipped += remainingBytes;
      n -= remainingBytes;
    }
    if (n > 0) {
      skipped += stream.skip(n);
    }
    return skipped;
  }

  private void releaseBuffer() {
    if (buffer != null) {
      byte[] b = buffer;
      buffer = null;
      // Clearing the field before handing the array back means it is returned at most once, even
      // if close follows the last read.
      if (owner != null) {
        owner.releaseReadIOBuffer(b);
      }
    }
  }
}
