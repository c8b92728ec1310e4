package o;

import com.facebook.common.internal.ImmutableList;
import com.facebook.imagepipeline.drawable.DrawableFactory;

/**
 * Holder of drawable factories, controller, callback and visibility supplier. It has getters only.
 */
public class ImageStateHolder {
    private ValueSupplier<Boolean> visibleTracker;
    private ImmutableList<DrawableFactory> factories;
    private ImageController controller;
    private ImageCallback callback;

    public ImmutableList<DrawableFactory> getFactories() {
        return factories;
    }

    public ImageController getController() {
        return controller;
    }

    public ImageCallback getCallback() {
        return callback;
    }

    public ValueSupplier<Boolean> getVisibleTracker() {
        return visibleTracker;
    }
}
