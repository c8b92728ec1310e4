/*
 * Declares a buffered byte source that is both an okio Source and an NIO ReadableByteChannel, so
 * one object can serve okio and channel-based callers. Beyond the inherited reads it declares
 * reads of fixed-width numbers, decimal longs, strings, byte arrays and ByteStrings, and lookups
 * that return long offsets. It also declares checks for required byte counts, skips, and a peek
 * that returns another BufferedSource.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted() throws IOException;

    Buffer getBuffer();

    InputStream inputStream();

    long indexOf(ByteString bytes) throws IOException;

    long indexOfAny(ByteString bytes) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    ByteString readByteString() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    long readDecimalLong() throws IOException;

    void readFully(byte[] sink) throws IOException;

    void readFully(Buffer sink, long byteCount) throws IOException;

    long readAll(Sink sink) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8() throws IOException;

    String readUtf8(long byteCount) throws IOException;

    String readUtf8Line() throws IOException;

    byte readByte() throws IOException;

    /**
     * This overload sits beside read(Buffer, long) from Source and read(ByteBuffer) from
     * ReadableByteChannel, so an implementation must supply all three.
     */
    int read(byte[] sink) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    long readLongLe() throws IOException;

    void skip(long byteCount) throws IOException;

    BufferedSource peek();
}
