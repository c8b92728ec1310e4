/*
 * Holds the settings of one image load request and answers the decode pipeline's questions about
 * it by querying the registry reached through the stored ImageLoadContext. A caller fills it with
 * init, reads it through the getters, and calls clear to drop references so the instance can be
 * reused. The model's load data, and the distinct cache keys derived from them, are built lazily
 * on first request and kept in two lists until clear. Transformations are looked up by exact
 * resource class first, then by a registered supertype.
 */
package app;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DecodeJob;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DecodeRequestHelper<Transcode> {
    /**
     * Read only in getTransformation. There, together with an empty transformation map, it makes a
     * missing transformation throw instead of falling back to a no-op.
     */
    private boolean allowUnknownResourceTypes;
    private ImageLoadContext registry;
    private boolean cacheable;
    private DecodeJob.valueOf decodeHolder;
    private Class<?> modelClass;
    private Object model;
    private DiskCachePolicy position;
    private Priority priority;
    private RequestOptions options;
    private int height;
    private int width;
    private CacheKey fetcher;
    private Map<Class<?>, ResourceTransformation<?>> transformations;
    private boolean resultsCached;
    private Class<Transcode> transcodeClass;
    private boolean loadDataCached;
    /**
     * Filled by getLoadDataList on its first call after clear. loadDataCached marks it as built,
     * so later calls return this same list.
     */
    private final List<ModelLoader.LoadData<?>> loadData = new ArrayList();
    /**
     * Distinct cache keys built from loadData by getResults. resultsCached guards it in the same
     * way.
     */
    private final List<CacheKey> results = new ArrayList();

    /**
     * Must run before any getter or lookup, since those read the fields set here; transcodeClass
     * is cast without a check. It does not reset the lazy lists, so they are rebuilt only if clear
     * ran first.
     */
    public <R> void init(ImageLoadContext context, Object model, CacheKey fetcher, int width, int height, DiskCachePolicy position, Class<?> modelClass, Class<R> transcodeClass, Priority priority, RequestOptions options, Map<Class<?>, ResourceTransformation<?>> transformations, boolean allowUnknownResourceTypes, boolean cacheable, DecodeJob.valueOf decodeHolder) {
        this.registry = context;
        this.model = model;
        this.fetcher = fetcher;
        this.width = width;
        this.height = height;
        this.position = position;
        this.modelClass = modelClass;
        this.decodeHolder = decodeHolder;
        this.transcodeClass = (Class<Transcode>) transcodeClass;
        this.priority = priority;
        this.options = options;
        this.transformations = transformations;
        this.allowUnknownResourceTypes = allowUnknownResourceTypes;
        this.cacheable = cacheable;
    }

    /**
     * Drops object references and marks both lazy lists as unbuilt. The lists are emptied in
     * place, so a list returned earlier by getLoadDataList or getResults is empty afterwards.
     * Primitive fields and decodeHolder keep their values until the next init.
     */
    public void clear() {
        this.registry = null;
        this.model = null;
        this.fetcher = null;
        this.modelClass = null;
        this.transcodeClass = null;
        this.options = null;
        this.priority = null;
        this.transformations = null;
        this.position = null;
        this.loadData.clear();
        this.loadDataCached = false;
        this.results.clear();
        this.resultsCached = false;
    }

    DiskStore getDecodeHolder() {
        return this.decodeHolder.values();
    }

    DiskCachePolicy getPosition() {
        return this.position;
    }

    <T> Rewinder<T> getRewinder(T data) {
        return this.registry.getRegistry().values(data);
    }

    Priority getPriority() {
        return this.priority;
    }

    RequestOptions getOptions() {
        return this.options;
    }

    CacheKey getFetcher() {
        return this.fetcher;
    }

    int getWidth() {
        return this.width;
    }

    int getHeight() {
        return this.height;
    }

    public BufferPool getDiskCacheStrategy() {
        return this.registry.getBufferPool();
    }

    Class<?> getTranscodeClass() {
        return this.transcodeClass;
    }

    Class<?> getModelClass() {
        // Uses the runtime class of the model object, not the modelClass passed to init. It throws
        // NullPointerException after clear.
        return this.model.getClass();
    }

    List<Class<?>> getDecoderClasses() {
        // Queries the registry with three classes: the model's runtime class, the modelClass from
        // init and the transcode class.
        return this.registry.getRegistry().valueOf(this.model.getClass(), this.modelClass, this.transcodeClass);
    }

    boolean hasLoadPath(Class<?> cls) {
        // True when the registry returns a non-null load path for cls with the stored model and
        // transcode classes.
        return getLoadPath(cls) != null;
    }

    public <Data> DataLoadPath<Data, ?, Transcode> getLoadPath(Class<Data> cls) {
        return this.registry.getRegistry().values(cls, this.modelClass, this.transcodeClass);
    }

    public boolean isCacheable() {
        return this.cacheable;
    }

    public <Z> ResourceTransformation<Z> getTransformation(Class<Z> cls) {
        ResourceTransformation<Z> resourceTransformation = (ResourceTransformation) this.transformations.get(cls);
        if (resourceTransformation == null) {
            // fall back to a transformation registered for a supertype
            Iterator<Map.Entry<Class<?>, ResourceTransformation<?>>> iterator = this.transformations.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Map.Entry<Class<?>, ResourceTransformation<?>> entry = iterator.next();
                // Takes the first entry, in the map's iteration order, whose key is cls or a
                // supertype of it. For example, with only Object.class registered, a request for
                // String.class gets the Object entry.
                if (entry.getKey().isAssignableFrom(cls)) {
                    resourceTransformation = (ResourceTransformation) entry.getValue();
                    break;
                }
            }
        }
        if (resourceTransformation == null) {
            // With no match, it throws only when the map is empty and allowUnknownResourceTypes is
            // true; in every other case it returns a no-op transformation.
            if (this.transformations.isEmpty() && this.allowUnknownResourceTypes) {
                throw new IllegalArgumentException("Missing transformation for " + cls + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
            }
            return NoOpTransformation.get();
        }
        return resourceTransformation;
    }

    public boolean hasSourceEncoder(DecodedResource<?> resource) {
        return this.registry.getRegistry().InstrumentAction(resource);
    }

    public <Z> ResourceEncoder<Z> getResourceEncoder(DecodedResource<Z> resource) {
        return this.registry.getRegistry().$values(resource);
    }

    List<ModelLoader<File, ?>> getModelLoaders(File file) throws Registry.NoModelLoaderAvailableException {
        return this.registry.getRegistry().InstrumentAction(file);
    }

    public boolean hasFetcher(CacheKey key) {
        // Compares the key only with each load data's sourceKey, not with its alternate keys. The
        // call builds the load data list if it is not built yet.
        List<ModelLoader.LoadData<?>> loadDataList = getLoadDataList();
        int size = loadDataList.size();
        for (int i = 0; i < size; i++) {
            if (loadDataList.get(i).sourceKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    List<ModelLoader.LoadData<?>> getLoadDataList() {
        // Sets the flag first. It then asks the registry for the loaders that handle the model,
        // and each one builds load data for the stored width, height and options. Loaders that
        // return null are left out.
        if (!this.loadDataCached) {
            this.loadDataCached = true;
            this.loadData.clear();
            List<ModelLoader<Object, ?>> modelLoaders = this.registry.getRegistry().InstrumentAction(this.model);
            int size = modelLoaders.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData<?> current = modelLoaders.get(i).buildLoadData(this.model, this.width, this.height, this.options);
                if (current != null) {
                    this.loadData.add(current);
                }
            }
        }
        return this.loadData;
    }

    public List<CacheKey> getResults() {
        // Collects each load data's sourceKey and then its alternateKeys, skipping keys already
        // present, so the order is first-seen. Example: A has source k1 and alternates [k2], and B
        // has source k1 and alternates [k3]; the result is [k1, k2, k3].
        if (!this.resultsCached) {
            this.resultsCached = true;
            this.results.clear();
            List<ModelLoader.LoadData<?>> loadDataList = getLoadDataList();
            int size = loadDataList.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData<?> data = loadDataList.get(i);
                if (!this.results.contains(data.sourceKey)) {
                    this.results.add(data.sourceKey);
                }
                for (int j = 0; j < data.alternateKeys.size(); j++) {
                    if (!this.results.contains(data.alternateKeys.get(j))) {
                        this.results.add(data.alternateKeys.get(j));
                    }
                }
            }
        }
        return this.results;
    }

    <X> SourceEncoder<X> getSourceEncoder(X data) throws Registry.NoSourceEncoderAvailableException {
        return this.registry.getRegistry().$values(data);
    }
}
