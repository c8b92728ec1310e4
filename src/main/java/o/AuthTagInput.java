/*
 * Produces byte inputs for JWE authentication: a header's Base64URL text as ASCII bytes, and the
 * bit length of additional authenticated data as eight bytes.
 */
package o;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.util.IntegerOverflowException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

class AuthTagInput {
    public static byte[] encodeHeader(JWEHeader header) {
        return encode(header.toBase64URL());
    }

    public static byte[] encode(Base64URL encodedHeader) {
        return encodedHeader.toString().getBytes(Charset.forName("ASCII"));
    }

    public static byte[] encodeLength(byte[] additionalAuthenticatedData) throws IntegerOverflowException {
        // ByteBuffer writes big-endian, so 16 bytes of data give 128 bits, stored as seven zero
        // bytes then 0x80; bitLength throws IntegerOverflowException when the bit count overflows
        // an int.
        return ByteBuffer.allocate(8).putLong(ByteUtils.bitLength(additionalAuthenticatedData)).array();
    }
}
