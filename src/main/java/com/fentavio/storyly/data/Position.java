/*
 * Maps nine anchor positions to snake_case strings such as "top_left" and back, through the nested
 * Serializer that the annotation names. Decoding compares the decoded string with each constant's
 * serialName in turn and returns null when nothing matches. Encoding writes serialName, and for
 * null it makes no call on the encoder at all. A single string-kind descriptor serves both
 * directions.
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

@Serializable(with = Position.Serializer.class)
public enum Position {

    TopLeft("top_left"),

    TopCenter("top_center"),

    TopRight("top_right"),

    Left("left"),

    Center("center"),

    Right("right"),

    BottomLeft("bottom_left"),

    BottomCenter("bottom_center"),

    BottomRight("bottom_right");

    public static final Serializer serializer = new Serializer();
    /**
     * Primitive STRING descriptor named "Position", so formats see a bare string.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Position", PrimitiveKind.STRING.INSTANCE);

    /**
     * Each value must be unique, because the lookup returns the first constant whose serialName
     * equals the input.
     */
    final public String serialName;

    Position(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer<Object> {
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Matching is exact: "center" gives Center, but "centre", "Center" or "middle" reach
            // the final return and give null.
            String name = decoder.decodeString();
            String topLeftName = TopLeft.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) topLeftName)) {
                return TopLeft;
            }
            String topCenterName = TopCenter.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) topCenterName)) {
                return TopCenter;
            }
            String topRightName = TopRight.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) topRightName)) {
                return TopRight;
            }
            String leftName = Left.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) leftName)) {
                return Left;
            }
            String centerName = Center.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) centerName)) {
                return Center;
            }
            String rightName = Right.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) rightName)) {
                return Right;
            }
            String bottomLeftName = BottomLeft.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) bottomLeftName)) {
                return BottomLeft;
            }
            String bottomCenterName = BottomCenter.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) bottomCenterName)) {
                return BottomCenter;
            }
            String bottomRightName = BottomRight.serialName;
            if (Intrinsics.areEqual((Object) name, (Object) bottomRightName)) {
                return BottomRight;
            }
            // Callers must handle null for unrecognised input.
            return null;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return Position.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            Position position = (Position) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null returns before any encoder call, so no string is emitted for this value.
            if (position == null) {
                return;
            }
            encoder.encodeString(position.serialName);
        }
    }
}
