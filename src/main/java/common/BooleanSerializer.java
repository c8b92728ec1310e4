/*
 * Serializes Boolean values with kotlinx.serialization as a primitive boolean. The shared INSTANCE
 * reports a descriptor named kotlin.Boolean, and its deserialize and serialize methods delegate to
 * the static decode and encode, which reject a null decoder or encoder before calling it.
 */
package common;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSerializer implements KSerializer
{
    public static final BooleanSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    private BooleanSerializer() {
    }
    
    @Override
    public Object deserialize(final Decoder decoder) {
        return decode(decoder);
    }
    
    @Override
    public void serialize(final Encoder encoder, final Object value) {
        // The cast and unboxing throw ClassCastException for a non-Boolean value and
        // NullPointerException for null.
        encode(encoder, ((Boolean)value).booleanValue());
    }
    
    @Override
    public SerialDescriptor getDescriptor() {
        return BooleanSerializer.descriptor;
    }
    
    public static void encode(final Encoder encoder, final boolean b) {
        // Throws at once on a null encoder instead of failing later inside encodeBoolean.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeBoolean(b);
    }
    
    public static Boolean decode(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeBoolean();
    }
    
    static {
        INSTANCE = new BooleanSerializer();
        // Built once in the static initializer, so every getDescriptor call returns the same
        // primitive BOOLEAN descriptor.
        descriptor = (SerialDescriptor)new PrimitiveSerialDescriptor("kotlin.Boolean", (PrimitiveKind)PrimitiveKind.BOOLEAN.INSTANCE);
    }
}
