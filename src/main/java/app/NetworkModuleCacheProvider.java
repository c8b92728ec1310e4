/*
 * Dagger factory that supplies the network cache. Both get and provide fetch a Context from the
 * injected provider on each call and delegate to NetworkModule.provideCache through provideFor,
 * which rejects a null result; create is a static shortcut for the constructor.
 */
package app;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModuleCacheProvider implements Factory {
    private final NetworkModule networkModule;

    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        // Delegates to provide, so the module is asked again on every call.
        return provide();
    }

    public NetworkModuleCacheProvider(NetworkModule networkModule, Provider<Context> contextProvider) {
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
    }

    public NetworkCache provide() {
        return provideFor(this.networkModule, this.contextProvider.get());
    }

    public static NetworkModuleCacheProvider create(NetworkModule networkModule, Provider<Context> contextProvider) {
        return new NetworkModuleCacheProvider(networkModule, contextProvider);
    }

    /**
     * Both get() and provide() end here, so every cache returned passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static NetworkCache provideFor(NetworkModule networkModule, Context context) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideCache(context));
    }
}
