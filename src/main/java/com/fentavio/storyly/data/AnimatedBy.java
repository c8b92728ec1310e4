/*
 * Converts the text animation unit (box, line, word or letter) to and from a lowercase string for
 * kotlinx.serialization, via the nested Serializer that the annotation names. Decoding never fails
 * on an unknown string: it falls back to Box. Encoding requires a non-null value and writes its
 * serialName.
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

@Serializable(with = AnimatedBy.Serializer.class)
public enum AnimatedBy {

    Box("box"),

    Line("line"),

    Word("word"),

    Letter("letter");

    public static final Serializer serializer = new Serializer();
    /**
     * String-kind descriptor, so the value appears as a bare string like "word".
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING.INSTANCE);

    final public String serialName;

    AnimatedBy(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer<Object> {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The match order differs from the declaration order, which has no effect on the
            // result because every serialName is distinct.
            String name = decoder.decodeString();
            String boxName = Box.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) boxName)) {
                return Box;
            }
            String lineName = Line.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) lineName)) {
                return Line;
            }
            String letterName = Letter.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) letterName)) {
                return Letter;
            }
            String wordName = Word.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) wordName)) {
                return Word;
            }
            // Fallback for any unmatched string, such as "char" or "Box", so callers always get a
            // non-null constant.
            return Box;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return AnimatedBy.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            AnimatedBy animatedBy = (AnimatedBy) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value throws here instead of being encoded.
            Intrinsics.checkNotNullParameter(animatedBy, "value");
            encoder.encodeString(animatedBy.serialName);
        }
    }
}
