/*
 * Encodes the three decoration styles as enum indices, through a descriptor whose element names
 * are the short strings "u", "s" and "u+s". Serialization writes the constant's ordinal, and
 * deserialization indexes values() with the decoded index. The descriptor's element order must
 * therefore match the declaration order of the constants.
 */
package com.fentavio.storyly.config.styling;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public enum TextDecoration {

    UNDERLINE,

    STRIKE_THROUGH,

    UNDERLINE_AND_STRIKE_THROUGH;

    public static final class Serializer implements GeneratedSerializer<Object> {

        public static final Serializer INSTANCE = new Serializer();
        /**
         * Built once in the static block below; the element count given there (3) must equal the
         * number of constants.
         */
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // An enum has no nested values, so there are no child serializers.
            return new KSerializer[0];
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum yields the element index; for example "u+s" becomes 2, which selects
            // UNDERLINE_AND_STRIKE_THROUGH.
            return TextDecoration.values()[decoder.decodeEnum(descriptor)];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            TextDecoration decoration = (TextDecoration) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null is rejected here rather than written.
            Intrinsics.checkNotNullParameter(decoration, "value");
            encoder.encodeEnum(descriptor, decoration.ordinal());
        }

        @Override // GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("com.fentavio.storyly.config.styling.StorylyTextStyle", 3);
            // Added in ordinal order: index 0 is UNDERLINE, 1 is STRIKE_THROUGH, 2 is
            // UNDERLINE_AND_STRIKE_THROUGH.
            enumDescriptor.addElement("u", false);
            enumDescriptor.addElement("s", false);
            enumDescriptor.addElement("u+s", false);
            descriptor = enumDescriptor;
        }
    }
}
