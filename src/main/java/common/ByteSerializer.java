/*
 * Adds to Serializer a method that yields the serialized form as raw bytes.
 */
package common;

import com.nimbusds.jose.JOSEException;

public interface ByteSerializer extends Serializer {
    byte[] serialize() throws JOSEException;
}
