package o;

import com.app.dream11.di.module.NetworkModule;

import dagger.internal.Factory;

/** Dagger factory: the HTTP cache size, from NetworkModule.provideCacheSize. */
public final class NetworkModule_ProvideCacheSizeFactory implements Factory<Long> {
    private static final NetworkModule_ProvideCacheSizeFactory INSTANCE = new NetworkModule_ProvideCacheSizeFactory();

    @Override
    public Long get() {
        return NetworkModule.provideCacheSize();
    }

    public static NetworkModule_ProvideCacheSizeFactory create() {
        return INSTANCE;
    }
}
