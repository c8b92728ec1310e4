/*
 * Typeface callback holding a pending item list, a font spec, a context and the media preloader's
 * callback. When a typeface finishes loading, it passes these saved values, not the typeface, to
 * MediaPreloader.removeAndProcess, so processing of the list continues.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

import sdk.FontLoader;
import sdk.FontSpec;
import sdk.MediaPreloader;

public final class StopAction implements FontLoader.TypefaceCallback {
    public final Context context;
    public final List items;
    public final FontSpec fragments;
    public final MediaPreloader.Callback callback;

    public StopAction(List items, FontSpec fragments, Context context, MediaPreloader.Callback callback) {
        this.items = items;
        this.fragments = fragments;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        MediaPreloader.removeAndProcess(this.items, this.fragments, this.context, this.callback);
    }
}
