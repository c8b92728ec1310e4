/*
 * Glide model loader that accepts URL models by wrapping each one in a GlideUrl and passing it to
 * a loader for GlideUrl and InputStream. The Factory builds that loader from the multi-model
 * factory during registration. The raw ModelLoader methods cast or ignore the model and call the
 * typed overloads.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import java.io.InputStream;
import java.net.URL;

public class UrlStreamModelLoader implements ModelLoader {
    private final ModelLoader<GlideUrl, InputStream> delegate;

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int i, int i2, Options options) {
        // The model must be a URL; any other type makes this cast throw ClassCastException.
        return buildLoadData((URL) model, i, i2, options);
    }

    @Override
    public boolean handles(Object model) {
        // The model is never inspected, so this loader claims every model it is asked about.
        return handles();
    }

    public UrlStreamModelLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        this.delegate = modelLoader;
    }

    public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int i, int i2, Options options) {
        // Width, height and options pass through unchanged; only the model is converted.
        return this.delegate.buildLoadData(new GlideUrl(url), i, i2, options);
    }

    public boolean handles() {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory notifymessagechannelreadyinternal) {
            // Each build call asks the multi-model factory for the GlideUrl to InputStream loader
            // that becomes the delegate.
            return new UrlStreamModelLoader(notifymessagechannelreadyinternal.build(GlideUrl.class, InputStream.class));
        }

        /** Nothing to release (Glide's ModelLoaderFactory.teardown). */
        @Override
        public void teardown() {
        }
    }
}
