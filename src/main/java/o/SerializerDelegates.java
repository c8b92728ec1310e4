package o;

import java.util.List;

/**
 * Static entry points that forward unchanged to SerializerFactory. No argument is checked or
 * altered here.
 */
public final class SerializerDelegates {
    /**
     * allowUninitializedSerializers is passed through as given. The resulting list follows the
     * order of types.
     */
    public static final List<Serializer<Object>> serializerList(
        final TypeReader typeReader,
        final List<? extends TypeDescriptor> types,
        boolean allowUninitializedSerializers
    ) {
        return SerializerFactory.listSerializers(typeReader, types, allowUninitializedSerializers);
    }

    public static final Serializer<Object> serializer(TypeReader typeReader, TypeDescriptor type) {
        return SerializerFactory.serializerFor(typeReader, type);
    }

    /**
     * Type parameters and child serializers are handed over as they are, with no length check
     * against each other.
     */
    public static final Serializer<? extends Object> polymorphicSerializer(
        SerializerSlot<Object> serializerSlot,
        List<? extends TypeDescriptor> typeParameters,
        List<? extends Serializer<Object>> childSerializers
    ) {
        return SerializerFactory.polymorphic(serializerSlot, typeParameters, childSerializers);
    }

    public static final <T> Serializer<T> contextualSerializer(SerializerSlot<T> serializerSlot) {
        return SerializerFactory.contextual(serializerSlot);
    }

    public static final Serializer<Object> typedSerializer(
        TypeReader typeReader,
        TypeDescriptor type
    ) {
        return SerializerFactory.typedSerializer(typeReader, type);
    }
}
