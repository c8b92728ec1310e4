/*
 * Static Java entry points that forward to kotlinx.serialization's SerializersKt, resolving
 * serializers from a SerializersModule, a KType or a KClass.
 */
package o;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class SerializerDelegates {
    public static final List<KSerializer<Object>> serializerList(
        final SerializersModule typeReader,
        final List<? extends KType> types,
        boolean allowUninitializedSerializers
    ) {
        return SerializersKt.serializersForParameters(typeReader, types, allowUninitializedSerializers);
    }

    public static final KSerializer<Object> serializer(SerializersModule typeReader, KType type) {
        return SerializersKt.serializer(typeReader, type);
    }

    public static final KSerializer<? extends Object> polymorphicSerializer(
        KClass<Object> serializerSlot,
        List<? extends KType> typeParameters,
        List<? extends KSerializer<Object>> childSerializers
    ) {
        // The supplier reads the first type parameter's classifier, so typeParameters must be
        // non-empty whenever it runs.
        return SerializersKt.parametrizedSerializerOrNull(serializerSlot, childSerializers, () -> typeParameters.get(0).getClassifier());
    }

    public static final <T> KSerializer<T> contextualSerializer(KClass<T> serializerSlot) {
        return SerializersKt.serializer(serializerSlot);
    }

    public static final KSerializer<Object> typedSerializer(
        SerializersModule typeReader,
        KType type
    ) {
        // Returns null instead of throwing when no serializer is found, unlike serializer above.
        return SerializersKt.serializerOrNull(typeReader, type);
    }
}
