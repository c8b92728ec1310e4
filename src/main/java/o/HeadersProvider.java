package o;

import java.util.Map;

/**
 * A [HeadersProvider] supplies a map of headers.
 */
public interface HeadersProvider {
    /**
     * Built once, when the interface initialises, from a builder with nothing set.
     */
    HeadersProvider DEFAULT = new HeadersProviderFactory.Builder().build();

    Map<String, String> getHeaders();
}
