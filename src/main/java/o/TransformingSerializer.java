package o;

public abstract class TransformingSerializer<T> implements DataSerializer<T> {

    private final DataSerializer<T> serializer;

    public TransformingSerializer(DataSerializer<T> tSerializer) {
        ParameterChecks.checkNotNull(tSerializer, "tSerializer");
        this.serializer = tSerializer;
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public final void serialize(ValueEncoder encoder, T value) {
        ParameterChecks.checkNotNull(encoder, "encoder");
        ParameterChecks.checkNotNull(value, "value");
        TreeEncoder treeEncoder = TreeCodecs.asTreeEncoder(encoder);
        treeEncoder.encodeElement(this.transformSerialize(TreeWriter.writeToElement(treeEncoder.getFormat(), value, (ValueWriter) this.serializer)));
    }

    @Override
    public final T deserialize(ValueDecoder decoder) {
        ParameterChecks.checkNotNull(decoder, "decoder");
        TreeDecoder treeDecoder = TreeCodecs.asTreeDecoder(decoder);
        TreeElement element = treeDecoder.decodeElement();
        return (T) treeDecoder.getFormat().decodeFromElement((ValueReader) this.serializer, this.transformDeserialize(element));
    }

    /**
     * By default the element comes back unchanged. Subclasses override this to reshape the tree.
     */
    protected TreeElement transformDeserialize(TreeElement element) {
        ParameterChecks.checkNotNull(element, "element");
        return element;
    }

    protected TreeElement transformSerialize(TreeElement element) {
        ParameterChecks.checkNotNull(element, "element");
        return element;
    }
}
