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
 * Holds one constant, so decoding can only ever produce SELECT.
 */
@openDrawer($values = RuleType.Serializer.class)
public enum RuleType {

    SELECT("select");

    public static final Serializer serializer = new Serializer();
    public static final o.setScrimColor descriptor = DrawerLayout$1.$values("RuleType", DrawerLayout$2.a.InstrumentAction);

    final public String serialName;

    RuleType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements isDrawerView {
        @Override
        public Object deserialize(DrawerLayout$SavedState$1 decoder) {
            isEdgeTouched.$values(decoder, "decoder");
            // The comparison does not change the result. Both branches return SELECT, so any
            // input, known or not, decodes to SELECT.
            String name = decoder.HaptikSDK$c();
            String selectName = SELECT.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) selectName)) {
                return SELECT;
            } else {
                return SELECT;
            }
        }

        @Override
        public setScrimColor getDescriptor() {
            return RuleType.descriptor;
        }

        @Override
        public void serialize(DrawerLayout$ViewDragCallback encoder, Object value) {
            RuleType ruleType = (RuleType) value;
            isEdgeTouched.$values(encoder, "encoder");
            // The value is checked like the encoder before "select" is written.
            isEdgeTouched.$values(ruleType, "value");
            encoder.Instrument(ruleType.serialName);
        }
    }
}
