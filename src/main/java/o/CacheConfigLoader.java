package o;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategoryResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Written for the first commit's o/ApiCacheManager (the compiled form of its flatMap lambda, like
 * o/RefreshCallback): once the config is ready, fetches the cache configuration over the
 * captured HTTP interface. The ready signal's value is not used.
 */
public final class CacheConfigLoader implements Function<Object, ObservableSource<APICategoryResponse>> {
    public final HttpInterface httpInterface;

    public CacheConfigLoader(HttpInterface httpInterface) {
        this.httpInterface = httpInterface;
    }

    @Override
    public ObservableSource<APICategoryResponse> apply(Object ready) throws Exception {
        return ApiCacheManager.fetchCacheConfiguration(this.httpInterface);
    }
}
