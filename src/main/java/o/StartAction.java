/*
 * Preloader callback holding an item list, the step where preloading stopped, and an outer
 * callback. When onReady fires, it passes them to AssetPreloader.continuePreload, so preloading
 * resumes from that step.
 */
package o;

import android.content.Context;

import java.util.List;

public final class StartAction implements AssetPreloader.Callback {
    public final Context context;
    public final List items;
    public final PreloadStep stopped;
    public final AssetPreloader.Callback callback;

    public StartAction(Context context, List items, PreloadStep stopped, AssetPreloader.Callback callback) {
        this.context = context;
        this.items = items;
        this.stopped = stopped;
        this.callback = callback;
    }

    @Override
    public final void onReady() {
        AssetPreloader.continuePreload(this.items, this.stopped, this.callback);
    }
}
