/*
 * Dagger factory that builds the HttpInterface from NetworkModule. get delegates to createService,
 * which wraps the adapter provider in DoubleCheck.lazy and passes it to the static provideService.
 * Because of the Lazy, the NetworkAdapter is requested only when the module first calls get on it.
 */
package common;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpInterfaceProvider implements Factory {
    private final Provider<NetworkAdapter> networkAdapterProvider;
    private final NetworkModule networkModule;

    @Override
    public Object get() {
        return createService();
    }

    public HttpInterfaceProvider(NetworkModule networkModule, Provider<NetworkAdapter> provider) {
        this.networkModule = networkModule;
        this.networkAdapterProvider = provider;
    }

    public HttpInterface createService() {
        // A fresh Lazy is built on each call, so separate createService calls do not share one
        // memoized adapter.
        return provideService(this.networkModule, DoubleCheck.lazy(this.networkAdapterProvider));
    }

    public static HttpInterfaceProvider create(NetworkModule networkModule, Provider<NetworkAdapter> provider) {
        return new HttpInterfaceProvider(networkModule, provider);
    }

    /**
     * Static, so the module call can be made without a provider instance; the result passes
     * through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static HttpInterface provideService(NetworkModule networkModule, Lazy<NetworkAdapter> lazy) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideHttpInterface(lazy));
    }
}
