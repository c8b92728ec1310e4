package o;

import java.io.InputStream;
import java.net.URL;

public class UrlStreamModelLoader implements PostMessageService$1 {
    private final PostMessageService$1<UrlModel, InputStream> delegate;

    @Override
    public PostMessageService$1.InstrumentAction Instrument(Object model, int i, int i2, CustomTabsClient$2$3 options) {
        // A model that is not a URL fails here with ClassCastException.
        return buildLoadData((URL) model, i, i2, options);
    }

    @Override
    public boolean values(Object model) {
        // Every model is accepted without being inspected.
        return handles();
    }

    public UrlStreamModelLoader(PostMessageService$1<UrlModel, InputStream> modelLoader) {
        this.delegate = modelLoader;
    }

    public PostMessageService$1.InstrumentAction<InputStream> buildLoadData(URL url, int i, int i2, CustomTabsClient$2$3 options) {
        // The URL is wrapped in UrlModel, and both ints and the options pass through unchanged.
        return this.delegate.Instrument(new UrlModel(url), i, i2, options);
    }

    public boolean handles() {
        return true;
    }

    public static class Factory implements bindSessionToPostMessageService<URL, InputStream> {
        @Override
        public PostMessageService$1<URL, InputStream> values(notifyMessageChannelReadyInternal notifymessagechannelreadyinternal) {
            // Wraps whatever the registry's $values returns for UrlModel to InputStream.
            return new UrlStreamModelLoader(notifymessagechannelreadyinternal.$values(UrlModel.class, InputStream.class));
        }
    }
}
