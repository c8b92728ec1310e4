/*
 * Applies one fixed typeface to a span of text, both when it is drawn and when it is measured, so
 * drawn glyphs and measured widths agree. Both overrides pass the paint to the nested styler,
 * which sets the typeface and fakes on the paint any bold or italic that the paint's previous
 * typeface had but the new one lacks.
 */
package com.alralin.ui.commons;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * The family string goes only to the superclass; neither override calls super, so the given
     * typeface alone decides the font. A null typeface throws.
     */
    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        Intrinsics.checkNotNullParameter(type, "newType");
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        TypefaceStyler.apply(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        TypefaceStyler.apply(paint, typeface);
    }

    public static final TypefaceStyler styler = new TypefaceStyler((byte) 0);


    public static final class TypefaceStyler {
        private TypefaceStyler() {

        }

        public TypefaceStyler(byte marker) {
            this();
        }

        public static final void apply(Paint paint, Typeface tf) {
            applyStyle(paint, tf);
        }

        private static void applyStyle(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }
            // Styles the old typeface had but the new one lacks are faked on the paint
            int fake = (oldStyle & ~tf.getStyle());
            // Example: old style BOLD_ITALIC (3) and new NORMAL (0) give fake = 3, so fake bold
            // and a -0.25 skew are both applied; a new face that is already bold clears the bold
            // bit, so no bold is faked.
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }

    }
}
