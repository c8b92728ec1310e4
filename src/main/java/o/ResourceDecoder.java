package o;

import java.io.IOException;

/**
 * T is the source type and Z is the decoded resource type.
 */
public interface ResourceDecoder<T, Z> {
    DecodedResource<Z> decode(T source, int width, int height, CustomTabsClient$2$3 options) throws IOException;

    /**
     * May throw IOException while inspecting the source.
     */
    boolean handles(T source, CustomTabsClient$2$3 options) throws IOException;
}
