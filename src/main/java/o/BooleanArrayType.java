/*
 * Serializer for boolean arrays built on the library's primitive-array serializer. One shared
 * instance uses the boolean element serializer. The overridden hooks cast their untyped arguments
 * to boolean[] or BooleanArrayBuilder and pass them to helper methods. Decoding appends each
 * element to a builder, and encoding writes elements by index.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanArrayBuilder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class BooleanArrayType extends PrimitiveArraySerializer {
    /**
     * Shared instance; the private constructor keeps any other instance from being made.
     */
    public static final BooleanArrayType INSTANCE = new BooleanArrayType();

    private BooleanArrayType() {
        super(BooleanSerializer.INSTANCE);
    }

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public int collectionSize(Object array) {
        return sizeOf((boolean[]) array);
    }

    @Override
    public Object toBuilder(Object array) {
        return newBuilder((boolean[]) array);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder builder, boolean checkIndex) {
        // The checkIndex flag is not passed on, so the element is read at index i in every case.
        readInto(decoder, i, (BooleanArrayBuilder) builder);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int i) {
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

    protected void readInto(CompositeDecoder decoder, int i, BooleanArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Reads the boolean at element index i of this serializer's descriptor and appends it, so
        // elements land in the builder in the order they are read.
        builder.append$kotlinx_serialization_core(decoder.decodeBooleanElement(getDescriptor(), i));
    }

    protected void writeElements(CompositeEncoder encoder, boolean[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes indices 0 through i-1, so i must not exceed content.length; for i = 3 it encodes
        // content[0], content[1] and content[2].
        int i2 = 0;
        while (i2 < i) {
            int index = i2;
            i2 = index + 1;
            encoder.encodeBooleanElement(getDescriptor(), index, ((boolean[]) content)[index]);
        }
    }

    protected static boolean[] emptyArray() {
        return new boolean[0];
    }
}
