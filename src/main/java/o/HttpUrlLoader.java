/*
 * Glide model loader that turns a GlideUrl into LoadData backed by an HttpUrlFetcher, taking the
 * fetch timeout from the request options. Loaders built by one Factory share one model cache,
 * while the no-argument constructor builds a loader without a cache.
 */
package o;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Loads InputStreams for GlideUrl. When a cache is given, equal models are replaced by the one
 * instance cached first.
 */
public class HttpUrlLoader implements ModelLoader {

    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    /**
     * The value 2500 applies when the options hold no value for this key, and the key string is
     * Glide's own HttpGlideUrlLoader timeout key.
     */
    public static final Option<Integer> TIMEOUT =
            Option.memory(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    Integer.valueOf(2500));

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per factory with room for 500 entries and handed to every loader that
         * factory builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache(500L);


        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(modelCache);
        }

        /**
         * teardown does nothing, so the cache lives as long as the factory.
         */
        @Override
        public void teardown() {
        }

    }

    public HttpUrlLoader() {
        this(null);
    }

    public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The cast is unchecked; a model that is not a GlideUrl throws ClassCastException.
        return createLoadData((GlideUrl) model, options);
    }

    public LoadData<InputStream> createLoadData(GlideUrl model, Options options) {
        // Reuse an equal model already in the cache, or cache this one.
        GlideUrl url = model;
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache keys on the URL alone.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        int timeout = options.get(TIMEOUT);
        return new LoadData(url,
                new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(Object model) {
        // Ignores the model and answers true for every one.
        return supportsTimeout();
    }

    public boolean supportsTimeout() {
        return true;
    }
}
