/*
 * Image-load listener tied to one layer object. A failed load posts the layer's init-settings
 * callback to the main thread, while a ready resource invokes another layer callback directly on
 * the calling thread. Both handlers return false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import com.fentavio.storyly.storylypresenter.storylylayer.v1;
import com.bumptech.glide.load.engine.GlideException;

public final class LayerLoadListener implements ImageLoadListener {

    public final v1 layer;

    public LayerLoadListener(v1 layer) {
        this.layer = layer;
    }

    public static final void invokeInitSettings(v1 layer) {
        Intrinsics.checkNotNullParameter(layer, "this$0");
        layer.getInitSettings().invoke();
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, ImageTarget target) {
        // Posting through a main-looper Handler makes the callback run later on the UI thread,
        // whichever thread reports the failure.
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        v1 currentLayer = this.layer;
        handler.post(() -> invokeInitSettings(currentLayer));
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, ImageTarget target, boolean firstResource) {
        this.layer.HaptikSDK$a().invoke();
        return false;
    }
}
