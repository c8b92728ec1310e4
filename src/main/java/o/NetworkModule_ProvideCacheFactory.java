package o;

import app.NetworkCache;
import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

/** Dagger factory: Cache from NetworkModule.provideHttpCache. */
public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
    private final NetworkModule module;
    private final Provider<NetworkCache> p0;
    private final Provider<Long> p1;

    private NetworkModule_ProvideCacheFactory(NetworkModule module, Provider<NetworkCache> p0, Provider<Long> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    @Override
    public Cache get() {
        return Preconditions.checkNotNullFromProvides(module.provideHttpCache(p0.get(), p1.get()));
    }

    public static NetworkModule_ProvideCacheFactory create(NetworkModule module, Provider<NetworkCache> p0, Provider<Long> p1) {
        return new NetworkModule_ProvideCacheFactory(module, p0, p1);
    }
}
