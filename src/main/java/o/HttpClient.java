package o;

import com.app.dream11.core.service.HttpInterface;

import okhttp3.Cache;

/** The app's REST client: the backend interface with its auth handling and response cache. */
public class HttpClient {
    private final HttpInterface api;
    private final AuthHandler authHandler;
    private final Cache cache;

    public HttpClient(HttpInterface api, AuthHandler authHandler, Cache cache) {
        this.api = api;
        this.authHandler = authHandler;
        this.cache = cache;
    }

    public HttpInterface getApi() {
        return api;
    }
}
