/*
 * A Glide decoder contract: handles tells whether a source can be decoded under the given options,
 * and decode builds a sized Resource from it.
 */
package o;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
