package app;

import kotlin.jvm.internal.Intrinsics;

public final class NullSafeSerializer<T> implements ValueSerializer<T> {
    private final ValueSerializer<T> elementSerializer;
    private final TypeDescriptor descriptor;

    public NullSafeSerializer(ValueSerializer<T> serializer) {
        Intrinsics.checkNotNull(serializer, "serializer");
        this.elementSerializer = serializer;
        // Built once, wrapping the element descriptor to mark the type as nullable.
        this.descriptor = new NullableDescriptor(this.elementSerializer.getDescriptor());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, T obj) {
        Intrinsics.checkNotNull(encoder, "encoder");
        // The not-null mark goes before the value so deserialize can tell it from writeNull; the
        // write order must match the reads.
        if (obj != null) {
            encoder.writeNotNullMark();
            encoder.writeValue((EncodingStrategy) this.elementSerializer, obj);
        } else {
            encoder.writeNull();
        }
    }

    @Override
    public T deserialize(ValueDecoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        if (decoder.readNotNullMark()) {
            return (T) decoder.readValue((DecodingStrategy) this.elementSerializer);
        }
        return (T) decoder.readNull();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality and hash depend only on the element serializer, so two wrappers around equal
        // serializers are equal.
        return Intrinsics.areEqual(this.elementSerializer, ((NullSafeSerializer) obj).elementSerializer);
    }

    @Override
    public int hashCode() {
        return this.elementSerializer.hashCode();
    }
}
