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
 * Read and written as the lowercase serialName. Unknown input never decodes to null.
 */
@openDrawer($values = AnimatedBy.Serializer.class)
public enum AnimatedBy {

    Box("box"),

    Line("line"),

    Word("word"),

    Letter("letter");

    public static final Serializer serializer = new Serializer();
    public static final o.setScrimColor descriptor = DrawerLayout$1.$values("AnimatedBy", DrawerLayout$2.a.InstrumentAction);

    final public String serialName;

    AnimatedBy(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements isDrawerView {
        @Override
        public Object deserialize(DrawerLayout$SavedState$1 decoder) {
            isEdgeTouched.$values(decoder, "decoder");
            // The serial names are all distinct, so checking Letter before Word does not change
            // the result.
            String name = decoder.HaptikSDK$c();
            String boxName = Box.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) boxName)) {
                return Box;
            }
            String lineName = Line.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) lineName)) {
                return Line;
            }
            String letterName = Letter.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) letterName)) {
                return Letter;
            }
            String wordName = Word.serialName;
            if (isEdgeTouched.valueOf((Object) name, (Object) wordName)) {
                return Word;
            }
            // Any unmatched name, such as "paragraph", falls back to Box.
            return Box;
        }

        @Override
        public setScrimColor getDescriptor() {
            return AnimatedBy.descriptor;
        }

        @Override
        public void serialize(DrawerLayout$ViewDragCallback encoder, Object value) {
            AnimatedBy animatedBy = (AnimatedBy) value;
            isEdgeTouched.$values(encoder, "encoder");
            // The value goes through the same check as the encoder before its serialName is
            // written.
            isEdgeTouched.$values(animatedBy, "value");
            encoder.Instrument(animatedBy.serialName);
        }
    }
}
