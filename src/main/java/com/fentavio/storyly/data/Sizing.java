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
 * Written as "fit" or "fill". Anything else decodes to null.
 */
@openDrawer($values = Sizing.Serializer.class)
public enum Sizing {

    Fit("fit"),

    Fill("fill");

    public static final Serializer serializer = new Serializer();
    public static final o.setScrimColor descriptor = DrawerLayout$1.$values("Sizing", DrawerLayout$2.a.InstrumentAction);

    final public String serialName;

    Sizing(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements isDrawerView {
        @Override
        public Object deserialize(DrawerLayout$SavedState$1 decoder) {
            isEdgeTouched.$values(decoder, "decoder");
            String name = decoder.HaptikSDK$c();
            String fitName = Fit.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) fitName)) {
                return Fit;
            }
            String fillName = Fill.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) fillName)) {
                return Fill;
            }
            // No default here. An unmatched name, such as "stretch", yields null.
            return null;
        }

        @Override
        public setScrimColor getDescriptor() {
            return Sizing.descriptor;
        }

        @Override
        public void serialize(DrawerLayout$ViewDragCallback encoder, Object value) {
            Sizing sizing = (Sizing) value;
            isEdgeTouched.$values(encoder, "encoder");
            // A null Sizing writes nothing, so the encoder receives no value for it.
            if (sizing == null) {
                return;
            }
            encoder.Instrument(sizing.serialName);
        }
    }
}
