/*
 * Singleton kotlinx.serialization serializer for a single byte, described as the primitive
 * kotlin.Byte kind. The instance methods are untyped bridges: serialize narrows any Number to a
 * byte, and deserialize returns the decoded value boxed. The static encode and decode do the
 * actual work and reject a null encoder or decoder.
 */
package app;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ByteValueSerializer implements KSerializer {
    public static final ByteValueSerializer INSTANCE = new ByteValueSerializer();
    private static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", (PrimitiveKind) PrimitiveKind.BYTE.INSTANCE);

    private ByteValueSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // byteValue keeps only the low eight bits, so 300 is written as 44. A value that is not a
        // Number fails the cast.
        encode(encoder, ((Number) value).byteValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static void encode(Encoder encoder, byte value) {
        Intrinsics.checkNotNull(encoder, "encoder");
        encoder.encodeByte(value);
    }

    public static Byte decode(Decoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        return decoder.decodeByte();
    }
}
