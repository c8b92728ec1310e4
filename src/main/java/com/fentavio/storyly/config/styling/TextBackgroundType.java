package com.fentavio.storyly.config.styling;

import o.DrawerLayout$1;
import o.DrawerLayout$2;
import o.DrawerLayout$SavedState$1;
import o.DrawerLayout$ViewDragCallback;
import o.isDrawerView;
import o.isEdgeTouched;
import o.openDrawer;
import o.setScrimColor;

/**
 * Read and written as the lowercase serialName of each constant through the nested Serializer, not
 * as the constant name.
 */
@openDrawer($values = TextBackgroundType.Serializer.class)
public enum TextBackgroundType {

    SHARP("sharp"),

    SOFT("soft"),

    ROUND("round"),

    RETRO("retro");

    public static final Serializer serializer = new Serializer();
    /**
     * Describes the value as a single string, so each constant is one lowercase token on the wire.
     */
    public static final o.setScrimColor descriptor = DrawerLayout$1.$values("StorylyTextBackgroundType", DrawerLayout$2.a.InstrumentAction);

    final public String serialName;

    TextBackgroundType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements isDrawerView {
        @Override
        public Object deserialize(DrawerLayout$SavedState$1 decoder) {
            isEdgeTouched.$values(decoder, "decoder");
            // Compared against each serialName in turn. A name that matches none of them decodes
            // to null, not to a default.
            String name = decoder.HaptikSDK$c();
            String sharpName = SHARP.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) sharpName)) {
                return SHARP;
            }
            String softName = SOFT.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) softName)) {
                return SOFT;
            }
            String roundName = ROUND.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) roundName)) {
                return ROUND;
            }
            String retroName = RETRO.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) retroName)) {
                return RETRO;
            }
            return null;
        }

        @Override
        public setScrimColor getDescriptor() {
            return TextBackgroundType.descriptor;
        }

        @Override
        public void serialize(DrawerLayout$ViewDragCallback encoder, Object value) {
            TextBackgroundType textBackgroundType = (TextBackgroundType) value;
            isEdgeTouched.$values(encoder, "encoder");
            String serialName;
            if (textBackgroundType == null) {
                // "none" matches no serialName, so a null written here reads back as null.
                serialName = "none";
            } else {
                serialName = textBackgroundType.serialName;
            }
            encoder.Instrument(serialName);
        }
    }
}
