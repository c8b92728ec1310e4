package o;

import com.app.dream11.core.service.HttpInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

/** Dagger factory: a new HttpClient over the backend interface, its auth handler and cache. */
public final class NetworkModule_ProvideHttpClientFactory implements Factory<HttpClient> {
    private final Provider<HttpInterface> api;
    private final Provider<AuthHandler> authHandler;
    private final Provider<Cache> cache;

    private NetworkModule_ProvideHttpClientFactory(Provider<HttpInterface> api, Provider<AuthHandler> authHandler, Provider<Cache> cache) {
        this.api = api;
        this.authHandler = authHandler;
        this.cache = cache;
    }

    @Override
    public HttpClient get() {
        return new HttpClient(api.get(), authHandler.get(), cache.get());
    }

    public static NetworkModule_ProvideHttpClientFactory create(Provider<HttpInterface> api, Provider<AuthHandler> authHandler, Provider<Cache> cache) {
        return new NetworkModule_ProvideHttpClientFactory(api, authHandler, cache);
    }
}
