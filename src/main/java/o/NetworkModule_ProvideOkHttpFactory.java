package o;

import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Dagger factory: HttpClient from NetworkModule.provideHttpClient. */
public final class NetworkModule_ProvideOkHttpFactory implements Factory<HttpClient> {
    private final NetworkModule module;
    private final Provider<HttpClient> p0;

    private NetworkModule_ProvideOkHttpFactory(NetworkModule module, Provider<HttpClient> p0) {
        this.module = module;
        this.p0 = p0;
    }

    @Override
    public HttpClient get() {
        return Preconditions.checkNotNullFromProvides(module.provideHttpClient(p0.get()));
    }

    public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module, Provider<HttpClient> p0) {
        return new NetworkModule_ProvideOkHttpFactory(module, p0);
    }
}
