/*
 * Image-load callbacks for one layer that count through atomic counters the layer holds. A failure
 * runs the function from the layer's getInitSettings. Each ready resource advances a second
 * counter until it matches the item count of the layer's data, and then the layer's ah$a callback
 * runs.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import com.fentavio.storyly.storylypresenter.storylylayer.v;
import com.bumptech.glide.load.engine.GlideException;

public final class LayerImageListener implements ImageLoadListener {

    public final v layer;

    public LayerImageListener(v layer) {
        this.layer = layer;
    }

    public static final void invokeFailureCallback(v layer) {
        Intrinsics.checkNotNullParameter(layer, "this$0");
        layer.getInitSettings().invoke();
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, LoadTarget target) {
        // Only the first failure is reported, on the main thread.
        if (this.layer.toString_2.incrementAndGet() == 1) {
            new Handler(Looper.getMainLooper()).post(() -> invokeFailureCallback(this.layer));
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, LoadTarget target, boolean z) {
        int incrementAndGet = this.layer.ag$a.incrementAndGet();
        LayerData layerData = this.layer.HaptikSDK$a;
        if (layerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storylyLayer");
            layerData = null;
        }
        // Once every item has loaded, reset the counter and notify.
        if (incrementAndGet == layerData.items.size()) {
            this.layer.ag$a.set(0);
            this.layer.ah$a().invoke();
            return false;
        }
        return false;
    }
}
