package o;

import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/** Dagger factory: Interceptor from NetworkModule.provideLoggingInterceptor. */
public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
    private final NetworkModule module;
    private final Provider<AppContext> p0;

    private NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module, Provider<AppContext> p0) {
        this.module = module;
        this.p0 = p0;
    }

    @Override
    public Interceptor get() {
        return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor(p0.get()));
    }

    public static NetworkModule_ProvideLoggingInterceptorFactory create(NetworkModule module, Provider<AppContext> p0) {
        return new NetworkModule_ProvideLoggingInterceptorFactory(module, p0);
    }
}
