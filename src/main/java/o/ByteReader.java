/*
 * Byte-at-a-time input source that can report whether another byte is available.
 */
package o;

import java.io.IOException;

public interface ByteReader {
    boolean isAvailable() throws IOException;

    byte readByte() throws IOException;
}
