package com.fentavio.storyly.config.styling;

import o.DrawerLayout$SavedState$1;
import o.DrawerLayout$ViewDragCallback;
import o.SpringAnimation;
import o.getValueThreshold;
import o.isDrawerView;
import o.isEdgeTouched;
import o.openDrawer;
import o.removeEndListener;
import o.setScrimColor;

/**
 * Written and read by position (ordinal), so reordering or inserting constants changes the meaning
 * of stored data.
 */
@openDrawer
public enum TextDecoration {

    UNDERLINE,

    STRIKE_THROUGH,

    UNDERLINE_AND_STRIKE_THROUGH;

    public static final class Serializer implements removeEndListener {

        public static final Serializer INSTANCE = new Serializer();
        public static final setScrimColor descriptor;

        @Override
        public isDrawerView<?>[] childSerializers() {
            return new isDrawerView[0];
        }

        @Override
        public Object deserialize(DrawerLayout$SavedState$1 decoder) {
            isEdgeTouched.$values(decoder, "decoder");
            // The decoded index selects from values(). An index outside 0..2 throws
            // ArrayIndexOutOfBoundsException.
            return TextDecoration.values()[decoder.valueOf(descriptor)];
        }

        @Override
        public setScrimColor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(DrawerLayout$ViewDragCallback encoder, Object value) {
            TextDecoration decoration = (TextDecoration) value;
            isEdgeTouched.$values(encoder, "encoder");
            isEdgeTouched.$values(decoration, "value");
            // Writes the ordinal, for example STRIKE_THROUGH as 1, labelled "s" in the descriptor.
            encoder.$values(descriptor, decoration.ordinal());
        }

        @Override // o.removeEndListener
        public isDrawerView<?>[] typeParametersSerializers() {
            return removeEndListener.Instrument.$values();
        }

        static {
            // The count 3 and the order of "u", "s", "u+s" below must match UNDERLINE,
            // STRIKE_THROUGH, UNDERLINE_AND_STRIKE_THROUGH one-for-one.
            SpringAnimation enumDescriptor = new getValueThreshold("com.fentavio.storyly.config.styling.StorylyTextStyle", 3);
            enumDescriptor.Instrument("u", false);
            enumDescriptor.Instrument("s", false);
            enumDescriptor.Instrument("u+s", false);
            descriptor = enumDescriptor;
        }
    }
}
