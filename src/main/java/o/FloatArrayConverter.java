/*
 * A kotlinx.serialization serializer for float[] arrays, built on PrimitiveArraySerializer with
 * the built-in Float serializer as its element serializer. The base class calls the public
 * overrides. When decoding, it starts from empty or toBuilder, then calls readElement once per
 * element, and each call appends one decoded float to a FloatArrayBuilder. When encoding, it gets
 * the count from collectionSize and passes it to writeContent. The overrides cast their Object
 * arguments to float[] or FloatArrayBuilder and delegate to the static and protected helpers.
 */
package o;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class FloatArrayConverter extends PrimitiveArraySerializer {

    /**
     * The one shared instance, since the constructor is private.
     */
    public static final FloatArrayConverter INSTANCE = new FloatArrayConverter();

    private FloatArrayConverter() {
        super(BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
    }

    protected static float[] emptyArray() {
        // Returns a new zero-length array on every call.
        return new float[0];
    }

    protected static int sizeOf(float[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static FloatArrayBuilder wrap(float[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new FloatArrayBuilder(array);
    }

    protected void decode(CompositeDecoder decoder, int index, FloatArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index only tells the decoder which element to read. The float is appended at the
        // builder's end, so reads must arrive in index order.
        builder.append$kotlinx_serialization_core(decoder.decodeFloatElement(getDescriptor(), index));
    }

    protected void encode(CompositeEncoder encoder, float[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes only the first size elements, each under its own index. A size of 0 writes
        // nothing, and a size above the array length throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeFloatElement(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((float[]) obj);
    }

    @Override
    public Object toBuilder(Object obj) {
        return wrap((float[]) obj);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        decode(decoder, index, (FloatArrayBuilder) builder);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int index) {
        // The third argument is the element count, forwarded to encode as size.
        encode(encoder, (float[]) obj, index);
    }
}
