package o;

import com.app.dream11.di.module.NetworkModule;
import common.NetworkAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/** Dagger factory: NetworkAdapter from NetworkModule.provideRetrofit. */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<NetworkAdapter> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> p0;

    private NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> p0) {
        this.module = module;
        this.p0 = p0;
    }

    @Override
    public NetworkAdapter get() {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(p0.get()));
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> p0) {
        return new NetworkModule_ProvideRetrofitFactory(module, p0);
    }
}
