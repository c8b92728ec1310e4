/*
 * Singleton codec for long arrays held in LongArrayWrapper, built on AbstractCodec with a single
 * long-element descriptor. Encoding writes the first i values one by one as longs at indices 0 to
 * i-1. Decoding reads element i as a long array and sets it on a LongArrayBuilder. sizeOf,
 * createDefault and toBuilder unwrap the wrapper and use the static helpers for the size, an empty
 * array and a new builder.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LongArrayCodec extends AbstractCodec {
    public static final LongArrayCodec INSTANCE = new LongArrayCodec();

    @Override
    public void decodeElement(Decoder decoder, int i, Object obj, boolean z) {
        appendElement(decoder, i, (LongArrayBuilder) obj);
    }

    @Override
    public void encodeElement(Encoder encoder, Object obj, int i) {
        writeElements(encoder, ((LongArrayWrapper) obj).getValues(), i);
    }

    @Override
    public int sizeOf(Object obj) {
        return collectionSize(((LongArrayWrapper) obj).getValues());
    }

    @Override
    public Object createDefault() {
        return LongArrayWrapper.wrap(emptyArray());
    }

    @Override
    public Object toBuilder(Object obj) {
        return newBuilder(((LongArrayWrapper) obj).getValues());
    }

    /**
     * Private, so INSTANCE is the only codec.
     */
    private LongArrayCodec() {
        super(FieldDescriptors.create(LongElement.ELEMENT));
    }

    protected static int collectionSize(long[] array) {
        Intrinsics.checkNotNull(array, "$this$collectionSize");
        return LongArrayWrapper.size(array);
    }

    protected static LongArrayBuilder newBuilder(long[] array) {
        Intrinsics.checkNotNull(array, "$this$toBuilder");
        return new LongArrayBuilder(array, (byte) 0);
    }

    protected static long[] emptyArray() {
        return LongArrayWrapper.newArray(0);
    }

    protected void appendElement(Decoder decoder, int i, LongArrayBuilder builder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        Intrinsics.checkNotNull(builder, "builder");
        builder.setValues(LongElement.of(decoder.element(getDescriptor(), i).longArray()));
    }

    protected void writeElements(Encoder encoder, long[] content, int i) {
        Intrinsics.checkNotNull(encoder, "encoder");
        Intrinsics.checkNotNull(content, "content");
        int i2 = 0;
        // i is a count, so i = 3 writes indices 0, 1 and 2. It must not exceed the array length.
        while (i2 < i) {
            encoder.element(getDescriptor(), i2).encodeLong(LongArrayWrapper.getAt(content, i2));
            i2++;
        }
    }
}
