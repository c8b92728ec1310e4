/*
 * RxJava Function that ignores its input and returns ApiCacheManager.fetchCacheConfiguration
 * called on the stored HttpInterface.
 */
package o;

import com.app.dream11.core.service.HttpInterface;

public final class HttpRequestFunction implements io.reactivex.functions.Function {
    public final HttpInterface httpInterface;

    public HttpRequestFunction(HttpInterface service) {
        this.httpInterface = service;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return ApiCacheManager.fetchCacheConfiguration(httpInterface);
    }
}
