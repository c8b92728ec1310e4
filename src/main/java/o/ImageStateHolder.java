/*
 * Groups four Fresco image-pipeline collaborators: a boolean visibility supplier, a list of
 * drawable factories, a pipeline controller factory and a perf-data listener. Each field can be
 * read only through its getter; the class declares no setter or constructor.
 */
package o;

import com.facebook.common.internal.ImmutableList;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.fresco.ui.common.ImagePerfDataListener;
import com.facebook.imagepipeline.drawable.DrawableFactory;

public class ImageStateHolder {
    private ValueSupplier<Boolean> visibleTracker;
    private ImmutableList<DrawableFactory> factories;
    private PipelineDraweeControllerFactory controller;
    private ImagePerfDataListener callback;

    public ImmutableList<DrawableFactory> getFactories() {
        return factories;
    }

    public PipelineDraweeControllerFactory getController() {
        return controller;
    }

    public ImagePerfDataListener getCallback() {
        return callback;
    }

    public ValueSupplier<Boolean> getVisibleTracker() {
        return visibleTracker;
    }
}
