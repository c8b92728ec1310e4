/*
 * Wraps a map from font names to Typeface objects and looks fonts up by name. Equality, hashing
 * and toString all rest on that map. getFont returns null for a name the map does not hold.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TextStyling {
    private final Map<String, Typeface> fonts;

    public TextStyling(Map<String, ? extends Typeface> fonts) {
        Intrinsics.checkNotNullParameter(fonts, "customFontMap");
        // The given map is stored as is, not copied, so later changes to it show through getFont.
        this.fonts = (Map<String, Typeface>) fonts;
    }

    public final Typeface getFont(String name) {
        Intrinsics.checkNotNullParameter(name, "fontName");
        return this.fonts.get(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyling)) {
            return false;
        }
        return Intrinsics.areEqual(this.fonts, ((TextStyling) other).fonts);
    }

    @Override
    public int hashCode() {
        return this.fonts.hashCode();
    }

    @Override
    public String toString() {
        return "StorylyMomentsTextStyling(customFontMap=" + this.fonts + ')';
    }

    public static final class Builder {
        private Map<String, Typeface> fonts = new LinkedHashMap<>();

        public final TextStyling build() {
            // The builder's own map instance is passed, so the built object shares it with the
            // builder.
            return new TextStyling(this.fonts);
        }
    }
}
