package o;

import com.app.dream11.core.service.HttpInterface;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * The app's network clients: the REST backend interface with its auth handling and response cache,
 * and the GraphQL API the network module attaches.
 */
public class HttpClient {
    private final HttpInterface api;
    private final AuthHandler authHandler;
    private final Cache cache;
    private Provider<ApiService> graphQlApiFactory;
    private ApiService graphQlApi;

    public HttpClient(HttpInterface api, AuthHandler authHandler, Cache cache) {
        this.api = api;
        this.authHandler = authHandler;
        this.cache = cache;
    }

    public HttpInterface getApi() {
        return api;
    }

    /** Built on first use, so nothing of the GraphQL stack is set up before a feature asks for it. */
    public synchronized ApiService getGraphQlApi() {
        if (graphQlApi == null && graphQlApiFactory != null) {
            graphQlApi = graphQlApiFactory.get();
        }
        return graphQlApi;
    }

    public HttpClient withGraphQlApi(Provider<ApiService> graphQlApiFactory) {
        this.graphQlApiFactory = graphQlApiFactory;
        return this;
    }
}
