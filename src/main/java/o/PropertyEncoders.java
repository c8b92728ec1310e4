package o;

import java.nio.ByteBuffer;

public final class PropertyEncoders {

    public static Utf8Text encodeOptionalString(String text, String name) {
        // A null text gives null, not an empty string, so the property is left out.
        return text == null ? null : Utf8Text.of(text, name);
    }

    public static Utf8Text encodeReasonString(String reasonString) {
        return encodeOptionalString(reasonString, "Reason string");
    }

    private static ByteBuffer wrapBinary(byte[] array, String name) {
        // Arrays longer than 65535 bytes are rejected, and the length goes into the error.
        final boolean valid = BinaryLimits.isEncodable(array);
        if (!valid) {
            throw new IllegalArgumentException(name + " can not be encoded as binary data. Maximum length is 65535 bytes, but was " + array.length + " bytes.");
        }
        // ByteBuffer.wrap shares the array, so later writes to it change the buffer.
        return ByteBuffer.wrap(array);
    }

    public static ByteBuffer encodeBinary(byte[] bytes, String name) {
        // A null array fails here, before any length check.
        final byte[] binary = Validator.checkNotNull(bytes, name);
        return wrapBinary(binary, name);
    }

    public static PublishMessage encodePublish(Packet compat) {
        // Fails unless compat is a PublishMessage.
        return Validator.checkType(compat, PublishMessage.class, "Publish");
    }
}
