/*
 * Reads and writes the animation direction as "asc" or "desc" through the nested Serializer, using
 * a string-kind descriptor. Deserialization is a two-way choice. Only the exact string "asc"
 * yields Ascending. Every other string, including "desc", unknown values and differently cased
 * text, yields Descending.
 */
package com.fentavio.storyly.data;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable(with = AnimationDirection.Serializer.class)
public enum AnimationDirection {

    Ascending("asc"),

    Descending("desc");

    public static final Serializer serializer = new Serializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimationDirection", PrimitiveKind.STRING.INSTANCE);

    final public String serialName;

    AnimationDirection(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer<Object> {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The decoded string is compared only against "asc"; "desc" is never checked, so input
            // such as "ASC" or "up" gives Descending.
            String name = decoder.decodeString();
            String ascendingName = Ascending.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) ascendingName)) {
                return Ascending;
            } else {
                return Descending;
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return AnimationDirection.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            AnimationDirection direction = (AnimationDirection) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null values are rejected, so the encoded form is always "asc" or "desc".
            Intrinsics.checkNotNullParameter(direction, "value");
            encoder.encodeString(direction.serialName);
        }
    }
}
