/*
 * Converts between byte arrays and Base64 text with Guava's BaseEncoding, passing null through
 * unchanged in both directions.
 */
package o;

import com.google.common.io.BaseEncoding;

public class BaseEncodingHelper
{
    public static String encode(final byte[] array) {
        if (array == null) {
            return null;
        }
        return BaseEncoding.base64().encode(array);
    }
    
    public static byte[] decode(final String s) {
        if (s == null) {
            return null;
        }
        try {
            return BaseEncoding.base64().decode(s);
        }
        catch (IllegalArgumentException ex) {
            // Only decoding failures fall back; any other IllegalArgumentException propagates, as
            // does a failure in the retry.
            if (!(ex.getCause() instanceof BaseEncoding.DecodingException)) {
                throw ex;
            }
            // Malformed input: retry the trimmed text with the other encoding
            return BaseEncoding.base64Url().decode(s.trim());
        }
    }
}
