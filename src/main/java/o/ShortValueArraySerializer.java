/*
 * Serializes `ShortValueArray`, a wrapper around `short[]`. It builds on `ArrayValueSerializer`
 * with the `ShortValue` element serializer. The overrides unwrap the array and pass it to static
 * helpers. Decoding appends one element at a time to a `ShortValueArrayBuilder`, and encoding
 * writes the first `size` entries.
 */
package o;

public final class ShortValueArraySerializer extends ArrayValueSerializer {

    /**
     * The single shared instance; the constructor is private.
     */
    public static final ShortValueArraySerializer INSTANCE = new ShortValueArraySerializer();

    @Override
    public Object createEmpty() {
        return ShortValueArray.box(emptyArray());
    }

    @Override
    public int sizeOf(Object obj) {
        return collectionSize(((ShortValueArray) obj).unbox());
    }

    @Override
    public Object toBuilderObject(Object obj) {
        return toBuilder(((ShortValueArray) obj).unbox());
    }

    @Override
    public void readElement(ElementDecoder decoder, int i, Object obj, boolean checkIndex) {
        decodeElement(decoder, i, (ShortValueArrayBuilder) obj);
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object obj, int i) {
        encodeContent(encoder, ((ShortValueArray) obj).unbox(), i);
    }

    private ShortValueArraySerializer() {
        super(SerializerLookup.serializer(ShortValue.COMPANION));
    }

    protected static int collectionSize(short[] sArr) {
        return ShortValueArray.getSize(sArr);
    }

    protected static ShortValueArrayBuilder toBuilder(short[] sArr) {
        return new ShortValueArrayBuilder(sArr, (byte) 0);
    }

    protected static short[] emptyArray() {
        return ShortValueArray.create(0);
    }

    protected void decodeElement(ElementDecoder decoder, int i, ShortValueArrayBuilder builder) {
        // Decodes the element at index i against this serializer's descriptor, boxes it as a
        // `ShortValue`, then appends it.
        builder.append(ShortValue.box(decoder.decodeElementAt(getDescriptor(), i).decodeShort()));
    }

    protected void encodeContent(ElementEncoder encoder, short[] content, int size) {
        // Only indices below `size` are written. For example, a size of 3 writes entries 0, 1 and
        // 2 whatever the array's length.
        for (int i2 = 0; i2 < size; i2++) {
            encoder.encodeElementAt(getDescriptor(), i2).encodeShort(ShortValueArray.get(content, i2));
        }
    }
}
