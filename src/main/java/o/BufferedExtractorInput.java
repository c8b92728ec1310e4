/*
 * Wraps a DataReader as a media3 ExtractorInput that lets callers look at bytes before consuming
 * them. Peeks append source bytes to a growable buffer whose first byte is the next one a read
 * returns, and a separate peek offset records how far ahead the caller has looked. Reads and skips
 * drain that buffer first and go to the source only when it is empty, so peeked bytes are not
 * fetched twice. Each consumed byte advances the read position through commitRead.
 */
package o;

import androidx.media3.common.DataReader;
import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements ExtractorInput {
  static {
    MediaLibraryInfo.registerModule("goog.exo.extractor");
  }

  private final DataReader dataSource;
  private final long length;
  /**
   * Bytes already pulled from the source but not yet consumed, with index 0 at the read position;
   * it starts at 64 KiB, ensureCapacity grows it and discardBytes can shrink it.
   */
  private byte[] buffer;
  /**
   * Discard target for skipped bytes that were never buffered; its 4096-byte size caps each source
   * read made while skipping.
   */
  private final byte[] scratch;
  private long position;
  /**
   * bufferLength counts valid bytes in buffer; bufferPosition is the peek offset into them and
   * stays at or below bufferLength.
   */
  private int bufferLength;
  private int bufferPosition;

  public BufferedExtractorInput(DataReader dataSource, long position, long length) {
    this.dataSource = dataSource;
    this.position = position;
    this.length = length;
    buffer = new byte[65536];
    scratch = new byte[4096];
  }

  @Override
  public int read(byte[] target, int offset, int length) throws IOException {
    // A single call takes either buffered bytes or source bytes, never both, so it may return
    // fewer than length.
    int bytesRead = readFromBuffer(target, offset, length);
    if (bytesRead == 0) {
      bytesRead = readFromDataSource(target, offset, length, 0, true);
    }
    commitRead(bytesRead);
    return bytesRead;
  }

  @Override
  public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    int remaining = readFromBuffer(target, offset, length);
    // readFromDataSource returns the running total; it returns -1 only when nothing at all was
    // read and end of input is allowed, and any other short stream throws EOFException.
    while (remaining < length && remaining != -1) {
      remaining = readFromDataSource(target, offset, length, remaining, allowEndOfInput);
    }
    commitRead(remaining);
    return remaining != -1;
  }

  @Override
  public void readFully(byte[] target, int offset, int length) throws IOException {
    readFully(target, offset, length, false);
  }

  @Override
  public int skip(int length) throws IOException {
    int bytesPeeked = skipBuffered(length);
    if (bytesPeeked == 0) {
      // With nothing buffered, at most 4096 bytes are read into scratch and dropped.
      bytesPeeked = readFromDataSource(scratch, 0, Math.min(length, scratch.length), 0, true);
    }
    commitRead(bytesPeeked);
    return bytesPeeked;
  }

  public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
    int remaining = skipBuffered(length);
    while (remaining < length && remaining != -1) {
      // With length 10000, the first pass requests min(10000, 4096) = 4096; the second requests a
      // total of min(10000, 8192) = 8192, and offset -4096 plus the 4096 already counted puts the
      // write at scratch[0] again.
      int bytesToRead = Math.min(length, remaining + scratch.length);
      remaining = readFromDataSource(scratch, -remaining, bytesToRead, remaining, allowEndOfInput);
    }
    commitRead(remaining);
    return remaining != -1;
  }

  @Override
  public void skipFully(int length) throws IOException {
    skipFully(length, false);
  }

  @Override
  public int peek(byte[] target, int offset, int length) throws IOException {
    ensureCapacity(length);
    int bufferedBytesAvailable = bufferLength - bufferPosition;
    int bytesRead;
    // With nothing past the peek offset, source bytes go straight into buffer there and extend the
    // valid region; otherwise only buffered bytes are returned, even if fewer than length.
    if (bufferedBytesAvailable == 0) {
      bytesRead = readFromDataSource(buffer, bufferPosition, length, 0, true);
      if (bytesRead == -1) {
        return -1;
      }
      bufferLength += bytesRead;
    } else {
      bytesRead = Math.min(length, bufferedBytesAvailable);
    }
    System.arraycopy(buffer, bufferPosition, target, offset, bytesRead);
    bufferPosition += bytesRead;
    return bytesRead;
  }

  @Override
  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    if (!advancePeekPosition(length, allowEndOfInput)) {
      return false;
    }
    System.arraycopy(buffer, bufferPosition - length, target, offset, length);
    return true;
  }

  @Override
  public void peekFully(byte[] target, int offset, int length) throws IOException {
    peekFully(target, offset, length, false);
  }

  @Override
  public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
    ensureCapacity(length);
    int remaining = bufferLength - bufferPosition;
    // A false return leaves bufferPosition where it was.
    while (remaining < length) {
      remaining = readFromDataSource(buffer, bufferPosition, length, remaining, allowEndOfInput);
      if (remaining == -1) {
        return false;
      }
      bufferLength = bufferPosition + remaining;
    }
    bufferPosition += length;
    return true;
  }

  @Override
  public void advancePeekPosition(int length) throws IOException {
    advancePeekPosition(length, false);
  }

  @Override
  public void resetPeekPosition() {
    bufferPosition = 0;
  }

  @Override
  public long getPeekPosition() {
    return position + bufferPosition;
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public long getLength() {
    return length;
  }

  @Override
  public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
    // ExtractorInput contract: rewind to the given position, then rethrow.
    androidx.media3.common.util.Assertions.checkArgument(position >= 0);
    this.position = position;
    throw e;
  }

  private void ensureCapacity(int length) {
    // Doubling is clamped between required + 64 KiB and required + 512 KiB: a 65536-byte buffer
    // with bufferPosition 60000 and length 10000 needs 70000, and doubling to 131072 is raised to
    // 135536.
    int requiredCapacity = bufferPosition + length;
    if (requiredCapacity > buffer.length) {
      int newCapacity = Util.constrainValue(
              buffer.length * 2, 65536 + requiredCapacity, requiredCapacity + 524288);
      buffer = Arrays.copyOf(buffer, newCapacity);
    }
  }

  private int skipBuffered(int length) {
    int bytesSkipped = Math.min(bufferLength, length);
    discardBytes(bytesSkipped);
    return bytesSkipped;
  }

  private int readFromBuffer(byte[] target, int offset, int length) {
    if (bufferLength == 0) {
      return 0;
    }
    // Copies from index 0, the read position, not from the peek offset.
    int bytesRead = Math.min(bufferLength, length);
    System.arraycopy(buffer, 0, target, offset, bytesRead);
    discardBytes(bytesRead);
    return bytesRead;
  }

  /**
   * Moves the remaining bytes to index 0 and resets the peek offset, so earlier peeks must be
   * repeated.
   */
  private void discardBytes(int length) {
    bufferLength -= length;
    bufferPosition = 0;
    byte[] newBuffer = buffer;
    // A 700000-byte buffer with 100000 bytes left has more than 512 KiB spare and is replaced by a
    // 165536-byte array.
    if (bufferLength < buffer.length - 524288) {
      newBuffer = new byte[65536 + bufferLength];
    }
    System.arraycopy(buffer, length, newBuffer, 0, bufferLength);
    buffer = newBuffer;
  }

  private int readFromDataSource(byte[] target, int offset, int length, int bytesAlreadyRead,
      boolean allowEndOfInput) throws IOException {
    // Checking and clearing the interrupt flag before each source read lets an interrupted thread
    // stop with InterruptedIOException.
    if (Thread.interrupted()) {
      throw new InterruptedIOException();
    }
    // Writes after bytesAlreadyRead and requests only the bytes still missing.
    int bytesRead = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
    if (bytesRead == -1) {
      if (bytesAlreadyRead == 0 && allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesAlreadyRead + bytesRead;
  }

  private void commitRead(int bytesRead) {
    if (bytesRead != -1) {
      position += (long) bytesRead;
    }
  }
}
