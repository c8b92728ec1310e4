/*
 * Converts between byte arrays and strings, delegating both directions to BaseEncodingHelper.
 */
package o;

public class ByteStringConverter {

    public String encode(byte[] data) {
        return BaseEncodingHelper.encode(data);
    }

    public byte[] decode(String data) {
        return BaseEncodingHelper.decode(data);
    }
}
