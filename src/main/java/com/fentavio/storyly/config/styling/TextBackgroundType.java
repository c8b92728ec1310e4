/*
 * Maps the four text background styles to lowercase strings and back for kotlinx.serialization,
 * through the nested Serializer that the @Serializable annotation names. Decoding compares the
 * decoded string with each constant's serialName in declaration order and returns the first match.
 * Encoding writes serialName. The string descriptor is shared by both directions and tells formats
 * to treat the value as a plain string.
 */
package com.fentavio.storyly.config.styling;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable(with = TextBackgroundType.Serializer.class)
public enum TextBackgroundType {

    SHARP("sharp"),

    SOFT("soft"),

    ROUND("round"),

    RETRO("retro");

    public static final Serializer serializer = new Serializer();
    /**
     * Declared as a primitive STRING kind, so formats emit a bare string such as "soft" rather
     * than a structured object.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("StorylyTextBackgroundType", PrimitiveKind.STRING.INSTANCE);

    /**
     * Wire form of the constant; it must stay unique across constants because deserialize returns
     * the first constant whose serialName matches.
     */
    final public String serialName;

    TextBackgroundType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer<Object> {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String name = decoder.decodeString();
            String sharpName = SHARP.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) sharpName)) {
                return SHARP;
            }
            String softName = SOFT.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) softName)) {
                return SOFT;
            }
            String roundName = ROUND.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) roundName)) {
                return ROUND;
            }
            String retroName = RETRO.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) retroName)) {
                return RETRO;
            }
            return null;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return TextBackgroundType.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            TextBackgroundType textBackgroundType = (TextBackgroundType) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            String serialName;
            if (textBackgroundType == null) {
                serialName = "none";
            } else {
                serialName = textBackgroundType.serialName;
            }
            encoder.encodeString(serialName);
        }
    }
}
