/*
 * Resolves a Typeface for a font family and style using two caches: one per family for the loaded
 * typeface, and one per family and style pair for the styled result. getTypeface checks the styled
 * cache first, then loads the family and applies the style. Assets come from the callback's view
 * context and are null when the callback is not a View.
 */
package o;
import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.utils.Logger;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontAssetLoader {
    private final AssetManager assets;
    private String defaultExtension;
    private FontAssetDelegate delegate;
    private final Map<String, Typeface> familyCache;
    /**
     * Reused lookup key, set to the requested pair before each cache lookup so that lookups
     * allocate no new key.
     */
    private final MutablePair<String> tempCacheKey;
    private final Map<MutablePair<String>, Typeface> typefaceCache;

    public FontAssetLoader(Drawable.Callback callback, FontAssetDelegate delegate) {
        this.tempCacheKey = new MutablePair<>();
        this.typefaceCache = new HashMap<>();
        this.familyCache = new HashMap<>();
        this.defaultExtension = ".ttf";
        this.delegate = delegate;
        if (callback instanceof View) {
            this.assets = ((View) callback).getContext().getAssets();
            return;
        }
        Logger.warning("LottieDrawable must be inside of a view for images to work.");
        this.assets = null;
    }

    // Style values follow Typeface: 0 normal, 1 bold, 2 italic, 3 bold italic
    private static Typeface applyStyle(Typeface typeface, String style) {
        // Matching is case-sensitive: "Bold Italic" gives 3, "Italic" gives 2, and "Regular" or
        // "bold" gives 0. A typeface that already has the style is returned unchanged.
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        int i = 3;
        if (!(isItalic && isBold)) {
            if (isItalic) {
                i = 2;
            } else {
                i = isBold ? 1 : 0;
            }
        }
        return typeface.getStyle() == i ? typeface : Typeface.create(typeface, i);
    }

    private Typeface loadFamilyTypeface(String family) {
        Typeface typeface = this.familyCache.get(family);
        if (typeface != null) {
            return typeface;
        }
        // Lookup order is the delegate's fetchFont, then its font path loaded as an asset, then
        // fonts/ plus the family plus the default extension, such as fonts/Title.ttf for family
        // Title.
        FontAssetDelegate fontDelegate = this.delegate;
        Typeface loaded = fontDelegate != null ? fontDelegate.fetchFont(family) : null;
        FontAssetDelegate pathDelegate = this.delegate;
        if (pathDelegate != null && loaded == null) {
            String fontPath = pathDelegate.getFontPath(family);
            if (fontPath != null) {
                loaded = Typeface.createFromAsset(this.assets, fontPath);
            }
        }
        if (loaded == null) {
            loaded = Typeface.createFromAsset(this.assets, "fonts/" + family + this.defaultExtension);
        }
        // Whatever is found is cached per family, so a delegate set later is not consulted for
        // families already loaded.
        this.familyCache.put(family, loaded);
        return loaded;
    }

    public void setDelegate(FontAssetDelegate delegate) {
        this.delegate = delegate;
    }

    public Typeface getTypeface(String family, String style) {
        this.tempCacheKey.set(family, style);
        Typeface cached = this.typefaceCache.get(this.tempCacheKey);
        if (cached != null) {
            return cached;
        }
        Typeface styled = applyStyle(loadFamilyTypeface(family), style);
        this.typefaceCache.put(this.tempCacheKey, styled);
        return styled;
    }
}
