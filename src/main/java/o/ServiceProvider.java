/*
 * Builds a ServiceInstance from a ServiceModule and from providers of an ApiClient and a
 * ConfigRepository. Each get or provide call wraps both providers as Lazy values and has the
 * module create the service with them. The result passes through ServiceUnwrapper before it is
 * returned. create is a static shortcut for the constructor, and provideService lets callers pass
 * their own Lazy values.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ServiceProvider implements ObjectSupplier {
    private final ServiceModule serviceModule;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<ConfigRepository> configRepositoryProvider;

    public ServiceProvider(ServiceModule serviceModule, Provider<ApiClient> apiClientProvider,
                           Provider<ConfigRepository> configRepositoryProvider) {
        this.serviceModule = serviceModule;
        this.apiClientProvider = apiClientProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    /**
     * Returns the same value as provide, typed as Object to satisfy ObjectSupplier.
     */
    @Override
    public Object get() {
        return provide();
    }

    public ServiceInstance provide() {
        return provideService(serviceModule, ProviderUtils.asLazy(apiClientProvider), ProviderUtils.asLazy(configRepositoryProvider));
    }

    public static ServiceProvider create(ServiceModule serviceModule,
                                         Provider<ApiClient> apiClientProvider,
                                         Provider<ConfigRepository> configRepositoryProvider) {
        return new ServiceProvider(serviceModule, apiClientProvider, configRepositoryProvider);
    }

    public static ServiceInstance provideService(ServiceModule instance, Lazy<ApiClient> apiClient,
                                                 Lazy<ConfigRepository> configRepository) {
        return ServiceUnwrapper.unwrap(instance.createService(apiClient, configRepository));
    }
}
