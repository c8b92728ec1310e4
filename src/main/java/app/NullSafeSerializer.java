/*
 * Wraps an element serializer so it also accepts null. serialize writes a null marker for null,
 * and otherwise a not-null mark followed by the element. deserialize reads that mark to decide
 * whether to decode the element or return null. The descriptor is the element's descriptor marked
 * nullable. Wrappers are equal when they are the same class wrapping equal serializers, and they
 * hash like the element serializer.
 */
package app;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.SerialDescriptorForNullable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.DeserializationStrategy;

import kotlin.jvm.internal.Intrinsics;

public final class NullSafeSerializer<T> implements KSerializer<T> {
    private final KSerializer<T> elementSerializer;
    private final SerialDescriptor descriptor;

    public NullSafeSerializer(KSerializer<T> serializer) {
        Intrinsics.checkNotNull(serializer, "serializer");
        this.elementSerializer = serializer;
        this.descriptor = new SerialDescriptorForNullable(this.elementSerializer.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, T obj) {
        Intrinsics.checkNotNull(encoder, "encoder");
        if (obj != null) {
            // The mark must come before the value so that decodeNotNullMark in deserialize can
            // tell the two cases apart.
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue((SerializationStrategy) this.elementSerializer, obj);
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        if (decoder.decodeNotNullMark()) {
            return (T) decoder.decodeSerializableValue((DeserializationStrategy) this.elementSerializer);
        }
        // decodeNull yields null; the cast only satisfies the generic return type.
        return (T) decoder.decodeNull();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Intrinsics.areEqual(this.elementSerializer, ((NullSafeSerializer) obj).elementSerializer);
    }

    @Override
    public int hashCode() {
        return this.elementSerializer.hashCode();
    }
}
