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
 * Two values only, written as "asc" and "desc".
 */
@openDrawer($values = AnimationDirection.Serializer.class)
public enum AnimationDirection {

    Ascending("asc"),

    Descending("desc");

    public static final Serializer serializer = new Serializer();
    public static final o.setScrimColor descriptor = DrawerLayout$1.$values("AnimationDirection", DrawerLayout$2.a.InstrumentAction);

    final public String serialName;

    AnimationDirection(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements isDrawerView {
        @Override
        public Object deserialize(DrawerLayout$SavedState$1 decoder) {
            isEdgeTouched.$values(decoder, "decoder");
            // Only "asc" is tested. Every other string, including an unknown one, decodes to
            // Descending.
            String name = decoder.HaptikSDK$c();
            String ascendingName = Ascending.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) ascendingName)) {
                return Ascending;
            } else {
                return Descending;
            }
        }

        @Override
        public setScrimColor getDescriptor() {
            return AnimationDirection.descriptor;
        }

        @Override
        public void serialize(DrawerLayout$ViewDragCallback encoder, Object value) {
            AnimationDirection direction = (AnimationDirection) value;
            isEdgeTouched.$values(encoder, "encoder");
            // The value is checked like the encoder before its serialName is written.
            isEdgeTouched.$values(direction, "value");
            encoder.Instrument(direction.serialName);
        }
    }
}
