package o;

import java.util.Arrays;

/** copyOfRange with an optional end (null: to the end of the array). */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    public static byte[] copyOfRange(byte[] bytes, int from, Integer to, int defaults) {
        return Arrays.copyOfRange(bytes, from, to == null ? bytes.length : to);
    }
}
