/*
 * A single shared serializer whose descriptor has the serial name "kotlin.UByte". serialize casts
 * its object to TextViewCompat$Api17Impl, takes a byte from it and writes that byte through
 * writeValue. deserialize does the reverse: it reads a byte with readValue and passes it to
 * TextViewCompat$Api17Impl.values.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UByteSerializer implements isDrawerView {
    /**
     * The private constructor makes this the only instance.
     */
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    private static final setScrimColor descriptor;

    static {
        setScrimColor byteDescriptor = setDrawerElevation.valueOf(getDefaultEdgeSize.valueOf);
        // Built once when the class loads, so every call to getDescriptor returns the same object.
        descriptor = DynamicAnimation$12.InstrumentAction("kotlin.UByte", byteDescriptor);
    }

    private UByteSerializer() {
    }

    @Override
    public final Object deserialize(DrawerLayout$SavedState$1 decoder) {
        return TextViewCompat$Api17Impl.values(readValue(decoder));
    }

    @Override
    public final void serialize(DrawerLayout$ViewDragCallback encoder, Object obj) {
        // The cast throws ClassCastException for any other type.
        writeValue(encoder, ((TextViewCompat$Api17Impl) obj).InstrumentAction());
    }

    @Override
    public final setScrimColor getDescriptor() {
        return descriptor;
    }

    public void writeValue(DrawerLayout$ViewDragCallback encoder, byte b) {
        // A null encoder fails here, before anything is written.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.Instrument(getDescriptor()).InstrumentAction(b);
    }

    public byte readValue(DrawerLayout$SavedState$1 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return TextViewCompat$Api17Impl.$values(decoder.values(getDescriptor()).Instrument());
    }
}
