package o;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/**
 * A [HeadersProvider] supplies a map of headers.
 */
public interface HeadersProvider {
    /**
     * Built once, when the interface initialises, from a builder with nothing set.
     */
    Headers DEFAULT = new LazyHeaders.Builder().build();

    Map<String, String> getHeaders();
}
