/*
 * Builds a PipelineDraweeController from dependencies stored by initialize(). initialize() must
 * run before build(), or build() passes null fields to create(). Each build() makes a new
 * controller from the same stored resources, releaser, factories, executor and cache, then applies
 * the debug-overlay flag. Subclasses can override create() to change how the controller is
 * constructed while build() still applies the overlay setting.
 */
package o;

import android.content.res.Resources;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.components.DeferredReleaser;

import com.facebook.common.internal.ImmutableList;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

public class PipelineDraweeControllerFactory
{

    private Resources resources;
    private DeferredReleaser info;
    private DrawableFactory factory;
    private Executor executor;
    private MemoryCache<CacheKey, CloseableImage> cache;
    private ImmutableList<DrawableFactory> list;
    /**
     * Optional supplier of the debug-overlay flag; when null, build() leaves the controller's
     * overlay setting untouched.
     */
    private Supplier<Boolean> tracker;

    /**
     * Initializes the builder
     */
    public void initialize(
            Resources resources,
            DeferredReleaser deferredReleaser,
            DrawableFactory animatedFactory,
            Executor uiThreadExecutor,
            MemoryCache<CacheKey, CloseableImage> bitmapSequenceCache,
            ImmutableList<DrawableFactory> customDrawableFactories,
            Supplier<Boolean> debugOverlayEnabledSupplier)
    {
        this.resources = resources;
        this.info = deferredReleaser;
        this.factory = animatedFactory;
        this.executor = uiThreadExecutor;
        this.cache = bitmapSequenceCache;
        this.list = customDrawableFactories;
        this.tracker = debugOverlayEnabledSupplier;
    }

    /**
     * Builds a new controller instance.
     */
    public PipelineDraweeController build()
    {
        PipelineDraweeController controller =
                create(
                        resources,
                        info,
                        factory,
                        executor,
                        cache,
                        list);
        // The supplier is queried on every build, so each controller gets the flag's value at its
        // creation time, not at initialize() time.
        if (tracker != null) {
            controller.setDrawDebugOverlay(tracker.get().booleanValue());
        }
        return controller;
    }

    /**
     * Creates a new controller instance.
     */
    protected PipelineDraweeController create(
            Resources resources,
            DeferredReleaser deferredReleaser,
            DrawableFactory animatedFactory,
            Executor uiThreadExecutor,
            MemoryCache<CacheKey, CloseableImage> bitmapMemoryCache,
            ImmutableList<DrawableFactory> customDrawableFactories)
    {
        // Plain constructor call; build() routes through here so that a subclass override still
        // gets the debug overlay applied afterwards.
        return new PipelineDraweeController(
                resources,
                deferredReleaser,
                animatedFactory,
                uiThreadExecutor,
                bitmapMemoryCache,
                customDrawableFactories);
    }
}
