/*
 * Reads and writes the sizing mode as "fit" or "fill" through the nested Serializer, using a
 * string-kind descriptor. Unknown strings decode to null, and a null value is skipped on encoding.
 * Null therefore stands for any unrecognised mode when decoding and produces no output when
 * encoding.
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

@Serializable(with = Sizing.Serializer.class)
public enum Sizing {

    Fit("fit"),

    Fill("fill");

    public static final Serializer serializer = new Serializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Sizing", PrimitiveKind.STRING.INSTANCE);

    final public String serialName;

    Sizing(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer<Object> {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Matching is exact and case sensitive: "fill" gives Fill, while "Fill" or "stretch"
            // fall through to null.
            String name = decoder.decodeString();
            String fitName = Fit.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) fitName)) {
                return Fit;
            }
            String fillName = Fill.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) fillName)) {
                return Fill;
            }
            return null;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return Sizing.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            Sizing sizing = (Sizing) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Returns before touching the encoder, so no string is written for null.
            if (sizing == null) {
                return;
            }
            encoder.encodeString(sizing.serialName);
        }
    }
}
