package o;

import kotlin.jvm.internal.Intrinsics;

public final class FloatArrayConverter extends getSpring {

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final FloatArrayConverter INSTANCE = new FloatArrayConverter();

    private FloatArrayConverter() {
        super(setDrawerElevation.values(getTouchSlop.$values));
    }

    /**
     * Returns a new zero-length array on each call, so callers never share one.
     */
    protected static float[] emptyArray() {
        return new float[0];
    }

    protected static int sizeOf(float[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static setMinValue wrap(float[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new setMinValue(array);
    }

    protected void decode(DrawerLayout$AccessibilityDelegate decoder, int index, setMinValue builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Decodes the float at index for this converter's descriptor and passes it to the builder.
        builder.Instrument(decoder.Instrument(getDescriptor(), index));
    }

    /**
     * size, not content.length, bounds the loop. A size above content.length throws
     * ArrayIndexOutOfBoundsException.
     */
    protected void encode(DrawerLayout$SavedState encoder, float[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        for (int i = 0; i < size; i++) {
            encoder.$values(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public Object InstrumentAction() {
        return emptyArray();
    }

    @Override
    public int valueOf(Object obj) {
        return sizeOf((float[]) obj);
    }

    @Override
    public Object values(Object obj) {
        return wrap((float[]) obj);
    }

    @Override
    public void values(DrawerLayout$AccessibilityDelegate decoder, int index, Object builder, boolean checkIndex) {
        decode(decoder, index, (setMinValue) builder);
    }

    /**
     * The third argument, named index here, is passed to encode as the element count.
     */
    @Override
    public void values(DrawerLayout$SavedState encoder, Object obj, int index) {
        encode(encoder, (float[]) obj, index);
    }
}
