package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

/**
 * The loaded typeface is ignored. Preloading continues with the same items, font spec, context and
 * final callback.
 */
public final class StopAction implements TypefaceLoader.Callback {
    public final Context context;
    public final List items;
    public final FontSpec fragments;
    public final AssetPreloader.Callback callback;

    public StopAction(List items, FontSpec fragments, Context context, AssetPreloader.Callback callback) {
        this.items = items;
        this.fragments = fragments;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        AssetPreloader.continueAfterTypeface(this.items, this.fragments, this.context, this.callback);
    }
}
