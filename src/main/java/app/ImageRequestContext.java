/*
 * Wraps the application context and carries the shared pieces an image load with Glide draws on:
 * array pool, engine, registry, view target factory, default request options, listeners, per-class
 * transition options and flags. Most are stored as given and returned by getters. The registry and
 * the default request options are only created when first requested. getBuilder chooses transition
 * options by exact class first, then by supertype, then falls back to a shared generic instance.
 */
package app;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImageRequestContext extends ContextWrapper {
    /**
     * Shared fallback that getBuilder returns when no registered entry matches the requested
     * class.
     */
    static final TransitionOptions<?, ?>
            DEFAULT_BUILDER = new GenericTransitionOptions<>();
    private final Map<Class<?>, TransitionOptions<?, ?>> builders;
    private final ArrayPool themeScheme;
    private final Glide.RequestOptionsFactory glideProvider;
    private final Engine cache;
    private final GlideSuppliers.GlideSupplier<Registry> registryLazy;
    private final ImageViewTargetFactory viewTargetFactory;
    private final GlideExperiments diskStrategy;
    /**
     * Stays null until the first getApplicationComponent call, and is read and written only while
     * holding this object's lock.
     */
    private RequestOptions applicationComponent;
    private final List<RequestListener<Object>> moduleEntries;
    private final int loadFlags;

    public ImageRequestContext(Context context, ArrayPool themeScheme, GlideSuppliers.GlideSupplier<Registry> registryProvider, ImageViewTargetFactory viewTargetFactory, Glide.RequestOptionsFactory glideProvider, Map<Class<?>, TransitionOptions<?, ?>> builders, List<RequestListener<Object>> moduleEntries, Engine cache, GlideExperiments diskStrategy, int loadFlags) {
        // Holding the application context keeps this long-lived wrapper from tying up the caller's
        // own context.
        super(context.getApplicationContext());
        this.themeScheme = themeScheme;
        this.viewTargetFactory = viewTargetFactory;
        this.glideProvider = glideProvider;
        this.moduleEntries = moduleEntries;
        this.builders = builders;
        this.cache = cache;
        this.diskStrategy = diskStrategy;
        this.loadFlags = loadFlags;
        // The memoizing wrapper builds the registry on the first getRegistry call and returns that
        // same instance afterwards.
        this.registryLazy = GlideSuppliers.memorize(registryProvider);
    }

    public List<RequestListener<Object>> getModuleEntries() {
        return this.moduleEntries;
    }

    public RequestOptions getApplicationComponent() {
        RequestOptions component;
        // The lock ensures concurrent first callers build and publish a single instance. lock() on
        // the built options keeps callers from altering this shared copy in place.
        synchronized (this) {
            if (this.applicationComponent == null) {
                RequestOptions created = this.glideProvider.build().lock();
                this.applicationComponent = created;
            }

            component = this.applicationComponent;
        }

        return component;
    }

    public <T> TransitionOptions<?, T> getBuilder(Class<T> clz) {
        TransitionOptions<?, T> builder = ((TransitionOptions<?, T>) this.builders.get(clz));
        if (builder == null) {
            // Fall back to a builder registered for a supertype of the class.
            Iterator iter = this.builders.entrySet().iterator();
            // The loop never breaks, so when several registered supertypes match, the last one in
            // the map's iteration order wins. For example, with entries for Object and Drawable
            // and a request for BitmapDrawable, whichever entry comes later is returned.
            while (iter.hasNext()) {
                Map.Entry<Class<?>, TransitionOptions<?, ?>> entry = (Map.Entry<Class<?>, TransitionOptions<?, ?>>) iter.next();
                if (entry.getKey().isAssignableFrom(clz)) {
                    builder = (TransitionOptions<?, T>) entry.getValue();
                }
            }
        }

        // Classes with neither an exact nor a supertype match get the generic default, so the
        // result is never null.
        TransitionOptions<?, T> finalBuilder = builder == null ? (TransitionOptions<?, T>) DEFAULT_BUILDER : builder;
        return finalBuilder;
    }

    public <X> ViewTarget<ImageView, X> createViewTarget(ImageView imageView, Class<X> clz) {
        return this.viewTargetFactory.buildTarget(imageView, clz);
    }

    public Engine getCache() {
        return this.cache;
    }

    public Registry getRegistry() {
        // The first call here triggers the actual registry build; later calls reuse it.
        return this.registryLazy.get();
    }

    public int getLoadFlags() {
        return this.loadFlags;
    }

    public ArrayPool getThemeScheme() {
        return this.themeScheme;
    }

    public GlideExperiments getDiskStrategy() {
        return this.diskStrategy;
    }
}
