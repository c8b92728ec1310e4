/*
 * Fluent sink that accepts raw bytes, ints, longs and character sequences, either encoded with a
 * given Charset or unencoded; every put returns a BytesSink so calls can chain.
 */
package o;

import java.nio.charset.Charset;

public interface BytesSink {
    BytesSink putBytes(byte[] bytes);

    BytesSink putInt(int value);

    BytesSink putLong(long value);

    BytesSink putString(CharSequence charSequence, Charset charset);

    BytesSink putUnencodedChars(CharSequence charSequence);
}
