package o;

import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Dagger factory: Interceptor from NetworkModule.provideAuthInterceptor. */
public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<Interceptor> {
    private final NetworkModule module;
    private final Provider<Interceptor> p0;
    private final Provider<OkHttpClient> p1;
    private final Provider<Device> p2;

    private NetworkModule_ProvideAuthInterceptorFactory(NetworkModule module, Provider<Interceptor> p0, Provider<OkHttpClient> p1, Provider<Device> p2) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Interceptor get() {
        return Preconditions.checkNotNullFromProvides(module.provideAuthInterceptor(p0.get(), p1.get(), p2.get()));
    }

    public static NetworkModule_ProvideAuthInterceptorFactory create(NetworkModule module, Provider<Interceptor> p0, Provider<OkHttpClient> p1, Provider<Device> p2) {
        return new NetworkModule_ProvideAuthInterceptorFactory(module, p0, p1, p2);
    }
}
