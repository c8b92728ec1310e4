/*
 * Abstract destination that takes bytes either from a ByteBuffer or from a slice of an array.
 */
package o;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink {
    public abstract void write(ByteBuffer buffer) throws IOException;

    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
