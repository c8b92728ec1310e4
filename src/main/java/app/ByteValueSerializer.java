package app;

import kotlin.jvm.internal.Intrinsics;

public final class ByteValueSerializer implements ValueSerializer {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ByteValueSerializer INSTANCE = new ByteValueSerializer();
    private static final TypeDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", (ValueKind) ValueKind.ByteKind.INSTANCE);

    private ByteValueSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted and narrowed by byteValue(), so 300 is written as 44.
        encode(encoder, ((Number) value).byteValue());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public static void encode(ValueEncoder encoder, byte value) {
        Intrinsics.checkNotNull(encoder, "encoder");
        encoder.writeByte(value);
    }

    public static Byte decode(ValueDecoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        return decoder.readByte();
    }
}
