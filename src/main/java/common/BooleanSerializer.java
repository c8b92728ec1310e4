package common;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSerializer implements ValueSerializer
{
    public static final BooleanSerializer INSTANCE;
    private static final ValueDescriptor descriptor;
    
    private BooleanSerializer() {
    }
    
    @Override
    public Object deserialize(final ValueDecoder decoder) {
        return decode(decoder);
    }
    
    @Override
    public void serialize(final ValueEncoder encoder, final Object value) {
        // A non-Boolean value throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        encode(encoder, ((Boolean)value).booleanValue());
    }
    
    @Override
    public ValueDescriptor getDescriptor() {
        return BooleanSerializer.descriptor;
    }
    
    public static void encode(final ValueEncoder encoder, final boolean b) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeBoolean(b);
    }
    
    public static Boolean decode(final ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeBoolean();
    }
    
    static {
        // The constructor is private, so INSTANCE is the only instance. The descriptor is built
        // once here and shared by every use.
        INSTANCE = new BooleanSerializer();
        descriptor = (ValueDescriptor)new PrimitiveValueDescriptor("kotlin.Boolean", (ValueKind)ValueKind.BooleanKind.INSTANCE);
    }
}
