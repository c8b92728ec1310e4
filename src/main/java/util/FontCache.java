package util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces loaded from the app's font assets, each loaded once. */
public final class FontCache {
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontCache() {
    }

    /** The typeface in assets at fontName, or null when there is no such font. */
    public static synchronized Typeface getTypeface(Context context, String fontName) {
        if (fontName == null) {
            return null;
        }
        if (cache.containsKey(fontName)) {
            return cache.get(fontName);
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
        } catch (RuntimeException e) {
            typeface = null;
        }
        cache.put(fontName, typeface);
        return typeface;
    }
}
