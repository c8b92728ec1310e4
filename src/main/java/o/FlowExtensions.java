package o;

import kotlin.KotlinNothingValueException;

public final class FlowExtensions {
    /**
     * Never returns null. An unknown subtype name ends in the exception from
     * throwUnknownSubtypeName.
     */
    public static final <T> DecodingStrategy<T> requireDeserializer(SubtypeSerializer<T> serializer, StructureDecoder decoder, String subtypeName) {
        ParamChecks.requireNotNull((Object) serializer, "<this>");
        ParamChecks.requireNotNull((Object) decoder, "decoder");
        DecodingStrategy<T> strategy = serializer.findDeserializer(decoder, subtypeName);
        if (strategy != null) {
            return strategy;
        }
        SubtypeErrors.throwUnknownSubtypeName(subtypeName, serializer.getBaseClass());
        // Unreachable: the call above always throws.
        throw new KotlinNothingValueException();
    }

    /**
     * Looks up the serializer by the value's runtime class. A class with no serializer throws
     * instead of returning null.
     */
    public static final <T> EncodingStrategy<T> requireSerializer(SubtypeSerializer<T> serializer, ValueEncoder encoder, T value) {
        ParamChecks.requireNotNull((Object) serializer, "<this>");
        ParamChecks.requireNotNull((Object) encoder, "encoder");
        ParamChecks.requireNotNull((Object) value, "value");
        EncodingStrategy<T> strategy = serializer.findSerializer(encoder, value);
        if (strategy != null) {
            return strategy;
        }
        SubtypeErrors.throwUnknownSubtypeClass(ClassRefs.fromJavaClass(value.getClass()), serializer.getBaseClass());
        // Unreachable: the call above always throws.
        throw new KotlinNothingValueException();
    }
}
