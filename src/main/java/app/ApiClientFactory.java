/*
 * Builds an ApiClient from a NetworkModule and an IApi provider. Both get() and provide() route to
 * the static provideApi, which asks the module for the client and passes the result through
 * ProvisionChecks.checkNotNull.
 */
package app;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class ApiClientFactory implements ProviderFactory {
    private final Provider<IApi> apiProvider;

    private final NetworkModule networkModule;

    public ApiClientFactory(NetworkModule networkModule, Provider<IApi> provider) {
        this.networkModule = networkModule;
        this.apiProvider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ApiClient provide() {
        // The IApi provider is not resolved here; it is handed to the module as a dagger Lazy
        // built by Lazies.lazy.
        return provideApi(this.networkModule, Lazies.lazy(this.apiProvider));
    }

    public static ApiClientFactory create(NetworkModule module, Provider<IApi> apiProvider) {
        return new ApiClientFactory(module, apiProvider);
    }

    public static ApiClient provideApi(NetworkModule module, Lazy<IApi> api) {
        return ProvisionChecks.checkNotNull(module.provideApiClient(api));
    }
}
