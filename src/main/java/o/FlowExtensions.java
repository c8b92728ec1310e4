/*
 * Looks up the serializer for one subtype of a polymorphic type: by serial name when decoding and
 * by the value's runtime class when encoding. A failed lookup becomes the serialization library's
 * subtype-not-registered error instead of a null return. The two methods mirror each other and
 * differ only in what identifies the subtype and what the error names.
 */
package o;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

public final class FlowExtensions {
    public static final <T> DeserializationStrategy<T> requireDeserializer(AbstractPolymorphicSerializer<T> serializer, CompositeDecoder decoder, String subtypeName) {
        Intrinsics.checkNotNullParameter((Object) serializer, "<this>");
        Intrinsics.checkNotNullParameter((Object) decoder, "decoder");
        // A null result means no subclass is registered under this name for the base class.
        DeserializationStrategy<T> strategy = serializer.findPolymorphicSerializerOrNull(decoder, subtypeName);
        if (strategy != null) {
            return strategy;
        }
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(subtypeName, serializer.getBaseClass());
        // Unreachable: the call above always throws.
        throw new KotlinNothingValueException();
    }

    public static final <T> SerializationStrategy<T> requireSerializer(AbstractPolymorphicSerializer<T> serializer, Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter((Object) serializer, "<this>");
        Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
        Intrinsics.checkNotNullParameter((Object) value, "value");
        SerializationStrategy<T> strategy = serializer.findPolymorphicSerializerOrNull(encoder, value);
        if (strategy != null) {
            return strategy;
        }
        // The error names the value's runtime Kotlin class, because the encoding side has an
        // instance to inspect rather than a serial name.
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(Reflection.getOrCreateKotlinClass(value.getClass()), serializer.getBaseClass());
        // Unreachable: the call above always throws.
        throw new KotlinNothingValueException();
    }
}
