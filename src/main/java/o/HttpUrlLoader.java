package o;

import java.io.InputStream;

/**
 * Loads InputStreams for UrlModel. When a cache is given, equal models are replaced by the one
 * instance cached first.
 */
public class HttpUrlLoader implements ModelLoader {

    private final ModelCache<UrlModel, UrlModel> modelCache;

    public static final Option<Integer> TIMEOUT =
            Option.memory(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    Integer.valueOf(2500));

    public static class Factory implements ModelLoaderFactory<UrlModel, InputStream> {
        /**
         * Created once per factory, so every loader this factory builds shares the same cache.
         */
        private final ModelCache<UrlModel, UrlModel> modelCache = new ModelCache(500L);


        @Override
        public ModelLoader<UrlModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(modelCache);
        }

    }

    /**
     * With no cache, each request uses the model it was given.
     */
    public HttpUrlLoader() {
        this(null);
    }

    public HttpUrlLoader(ModelCache<UrlModel, UrlModel> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, RequestOptions options) {
        return createLoadData((UrlModel) model, options);
    }

    public LoadData<InputStream> createLoadData(UrlModel model, RequestOptions options) {
        // Reuse an equal model already in the cache, or cache this one.
        UrlModel url = model;
        if (modelCache != null) {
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
        // Accepts every model, because supportsTimeout() always returns true.
        return supportsTimeout();
    }

    public boolean supportsTimeout() {
        return true;
    }
}
