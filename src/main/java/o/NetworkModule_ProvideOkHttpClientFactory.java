package o;

import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/** Dagger factory: OkHttpClient from NetworkModule.provideOkHttpClient. */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Device> p0;
    private final Provider<AppContext> p1;

    private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Device> p0, Provider<AppContext> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(p0.get(), p1.get()));
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Device> p0, Provider<AppContext> p1) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, p0, p1);
    }
}
