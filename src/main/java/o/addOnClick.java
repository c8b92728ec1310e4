package o;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

/**
 * Builder that keeps the controller's dependencies from initialize and creates controllers from
 * them in build. initialize must run first, or create receives nulls.
 */
public class addOnClick
{

    private Resources resources;
    private setInterpolatorInfo info;
    private DrawableFactory factory;
    private Executor executor;
    private MemoryCache<transitionToStart, CloseableImage> cache;
    private ImmutableList<DrawableFactory> list;
    private MotionLayout$MyTracker<Boolean> tracker;

    /**
     * Initializes the builder
     */
    public void initialize(
            Resources resources,
            setInterpolatorInfo deferredReleaser,
            DrawableFactory animatedFactory,
            Executor uiThreadExecutor,
            MemoryCache<transitionToStart, CloseableImage> bitmapSequenceCache,
            ImmutableList<DrawableFactory> customDrawableFactories,
            MotionLayout$MyTracker<Boolean> debugOverlayEnabledSupplier)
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
    public MotionSceneHolder build()
    {
        MotionSceneHolder controller =
                create(
                        resources,
                        info,
                        factory,
                        executor,
                        cache,
                        list);
        // Without a supplier the controller keeps its default overlay setting. With one, the
        // supplier is read again on every build.
        if (tracker != null) {
            controller.setDebugOverlayEnabled(tracker.get().booleanValue());
        }
        return controller;
    }

    /**
     * Creates a new controller instance.
     */
    protected MotionSceneHolder create(
            Resources resources,
            setInterpolatorInfo deferredReleaser,
            DrawableFactory animatedFactory,
            Executor uiThreadExecutor,
            MemoryCache<transitionToStart, CloseableImage> bitmapMemoryCache,
            ImmutableList<DrawableFactory> customDrawableFactories)
    {
        // Subclasses can override create to supply another controller type; build still applies
        // the debug overlay setting to the result.
        return new MotionSceneHolder(
                resources,
                deferredReleaser,
                animatedFactory,
                uiThreadExecutor,
                bitmapMemoryCache,
                customDrawableFactories);
    }
}
