package o;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanArrayType extends ArrayTypeBase {
    /**
     * Shared single instance; the constructor is private.
     */
    public static final BooleanArrayType INSTANCE = new BooleanArrayType();

    private BooleanArrayType() {
        super(ElementTypes.of(BooleanType.INSTANCE));
    }

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public int size(Object array) {
        return sizeOf((boolean[]) array);
    }

    @Override
    public Object toBuilder(Object array) {
        return newBuilder((boolean[]) array);
    }

    @Override
    public void readElement(ElementDecoder decoder, int i, Object builder, boolean checkIndex) {
        readInto(decoder, i, (BooleanArrayBuilder) builder);
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object content, int i) {
        writeElements(encoder, (boolean[]) content, i);
    }

    protected static int sizeOf(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static BooleanArrayBuilder newBuilder(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new BooleanArrayBuilder(array);
    }

    protected void readInto(ElementDecoder decoder, int i, BooleanArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append(decoder.decodeBooleanElement(getDescriptor(), i));
    }

    /**
     * Writes only the first i elements; i above content.length throws
     * ArrayIndexOutOfBoundsException.
     */
    protected void writeElements(ElementEncoder encoder, boolean[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        int i2 = 0;
        while (i2 < i) {
            int index = i2;
            i2 = index + 1;
            encoder.encodeBooleanElement(getDescriptor(), index, ((boolean[]) content)[index]);
        }
    }

    /**
     * Returns a new zero-length array on every call.
     */
    protected static boolean[] emptyArray() {
        return new boolean[0];
    }
}
