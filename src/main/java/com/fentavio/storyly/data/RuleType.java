/*
 * Serializes the rule type, whose single constant SELECT is written as "select", through the
 * nested Serializer with a string-kind descriptor. Decoding always returns SELECT, because both
 * branches of the comparison give the same constant. An unknown string such as "filter" is
 * therefore accepted as SELECT rather than rejected.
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

@Serializable(with = RuleType.Serializer.class)
public enum RuleType {

    SELECT("select");

    public static final Serializer serializer = new Serializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("RuleType", PrimitiveKind.STRING.INSTANCE);

    final public String serialName;

    RuleType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer<Object> {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The string is still read from the decoder, which consumes the value even though the
            // value does not change the result.
            String name = decoder.decodeString();
            String selectName = SELECT.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) selectName)) {
                return SELECT;
            } else {
                return SELECT;
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return RuleType.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            RuleType ruleType = (RuleType) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null throws here, so the only encoded output is "select".
            Intrinsics.checkNotNullParameter(ruleType, "value");
            encoder.encodeString(ruleType.serialName);
        }
    }
}
