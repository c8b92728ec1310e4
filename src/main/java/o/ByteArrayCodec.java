/*
 * Singleton codec for byte arrays held in TextViewCompat$Api26Impl wrappers. Each untyped
 * getSpring override casts its argument to the wrapper and unwraps its byte[] through
 * InstrumentAction(). It then forwards to the typed helpers below. Decoding handles one element
 * per call at a given index, and encoding walks the first i elements in order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayCodec extends getSpring {

    /**
     * Shared instance. The private constructor means no other instance can be made.
     */
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec();

    @Override // o.getSpring
    public Object InstrumentAction() {
        return TextViewCompat$Api26Impl.InstrumentAction(defaultValue());
    }

    @Override // o.getSpring
    public int valueOf(Object obj) {
        return sizeOf(((TextViewCompat$Api26Impl) obj).InstrumentAction());
    }

    @Override // o.getSpring
    public Object values(Object obj) {
        return createBuilder(((TextViewCompat$Api26Impl) obj).InstrumentAction());
    }

    @Override // o.getSpring
    public void values(DrawerLayout$AccessibilityDelegate decoder, int i, Object obj, boolean z) {
        decode(decoder, i, (getEmojiSpanIndicatorColor) obj);
    }

    @Override // o.getSpring
    public void values(DrawerLayout$SavedState encoder, Object obj, int i) {
        encode(encoder, ((TextViewCompat$Api26Impl) obj).InstrumentAction(), i);
    }

    private ByteArrayCodec() {
        super(setDrawerElevation.Instrument(TextViewCompat$Api17Impl.$values));
    }

    protected static int sizeOf(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "$this$collectionSize");
        return TextViewCompat$Api26Impl.valueOf(bytes);
    }

    protected static getEmojiSpanIndicatorColor createBuilder(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "$this$toBuilder");
        return new getEmojiSpanIndicatorColor(bytes, (byte) 0);
    }

    protected static byte[] defaultValue() {
        // The result of InstrumentAction(0), which the no-argument InstrumentAction override wraps
        // as the default value.
        return TextViewCompat$Api26Impl.InstrumentAction(0);
    }

    protected void decode(DrawerLayout$AccessibilityDelegate decoder, int i, getEmojiSpanIndicatorColor builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Reads the single element at index i under this codec's descriptor and hands it to the
        // builder. Repeated calls with increasing i feed the builder one element at a time.
        builder.Instrument(TextViewCompat$Api17Impl.$values(decoder.ah$a(getDescriptor(), i).Instrument()));
    }

    protected void encode(DrawerLayout$SavedState encoder, byte[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        int i2 = 0;
        // Writes one element per index from 0 to i-1, each through a new encoder.Instrument call
        // with the same descriptor. For i = 3 that means indices 0, 1 and 2; for i of 0 or less
        // nothing is written.
        while (i2 < i) {
            encoder.Instrument(getDescriptor(), i2).InstrumentAction(TextViewCompat$Api26Impl.Instrument(content, i2));
            i2++;
        }
    }
}
