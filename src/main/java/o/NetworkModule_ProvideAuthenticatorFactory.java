package o;

import com.app.dream11.di.module.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/** Dagger factory: AuthHandler from NetworkModule.provideAuthenticator. */
public final class NetworkModule_ProvideAuthenticatorFactory implements Factory<AuthHandler> {
    private final NetworkModule module;
    private final Provider<Interceptor> p0;
    private final Provider<Device> p1;

    private NetworkModule_ProvideAuthenticatorFactory(NetworkModule module, Provider<Interceptor> p0, Provider<Device> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    @Override
    public AuthHandler get() {
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticator(p0.get(), p1.get()));
    }

    public static NetworkModule_ProvideAuthenticatorFactory create(NetworkModule module, Provider<Interceptor> p0, Provider<Device> p1) {
        return new NetworkModule_ProvideAuthenticatorFactory(module, p0, p1);
    }
}
