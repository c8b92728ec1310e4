package com.fentavio.storyly.data;

import o.DrawerLayout$1;
import o.DrawerLayout$2;
import o.DrawerLayout$SavedState$1;
import o.DrawerLayout$ViewDragCallback;
import o.isDrawerView;
import o.isEdgeTouched;
import o.openDrawer;
import o.setScrimColor;

/**
 * Nine anchors in a 3×3 grid. Each is written as a snake_case serialName such as "bottom_center".
 */
@openDrawer($values = Position.Serializer.class)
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
    public static final o.setScrimColor descriptor = DrawerLayout$1.$values("Position", DrawerLayout$2.a.InstrumentAction);

    final public String serialName;

    Position(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements isDrawerView {
        @Override
        public Object deserialize(DrawerLayout$SavedState$1 decoder) {
            isEdgeTouched.$values(decoder, "decoder");
            // Compared against all nine serial names in declaration order. Only an exact match for
            // one of them yields a Position.
            String name = decoder.HaptikSDK$c();
            String topLeftName = TopLeft.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) topLeftName)) {
                return TopLeft;
            }
            String topCenterName = TopCenter.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) topCenterName)) {
                return TopCenter;
            }
            String topRightName = TopRight.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) topRightName)) {
                return TopRight;
            }
            String leftName = Left.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) leftName)) {
                return Left;
            }
            String centerName = Center.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) centerName)) {
                return Center;
            }
            String rightName = Right.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) rightName)) {
                return Right;
            }
            String bottomLeftName = BottomLeft.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) bottomLeftName)) {
                return BottomLeft;
            }
            String bottomCenterName = BottomCenter.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) bottomCenterName)) {
                return BottomCenter;
            }
            String bottomRightName = BottomRight.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) bottomRightName)) {
                return BottomRight;
            }
            // An unmatched name, such as "middle", decodes to null rather than to a default such
            // as Center.
            return null;
        }

        @Override
        public setScrimColor getDescriptor() {
            return Position.descriptor;
        }

        @Override
        public void serialize(DrawerLayout$ViewDragCallback encoder, Object value) {
            Position position = (Position) value;
            isEdgeTouched.$values(encoder, "encoder");
            // A null Position writes nothing at all, unlike TextBackgroundType, which writes
            // "none".
            if (position == null) {
                return;
            }
            encoder.Instrument(position.serialName);
        }
    }
}
