/*
 * A factory that implements `InjectionFactory`. It keeps three providers and, on each `get` or
 * `provide` call, takes a fresh value from each one and builds a new `ProvidedService`. The static
 * `create` and `newInstance` do the same without needing an existing factory.
 */
package o;

import javax.inject.Provider;

public final class ProvidedServiceFactory implements InjectionFactory {
    private final Provider<ServiceClient> clientProvider;
    private final Provider<FontProvider> fontProviderProvider;
    private final Provider<ServiceConfig> configProvider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The constructor order (config, client, font provider) differs from the field order but
     * matches `newInstance`.
     */
    public ProvidedServiceFactory(Provider<ServiceConfig> provider, Provider<ServiceClient> provider2, Provider<FontProvider> provider3) {
        this.configProvider = provider;
        this.clientProvider = provider2;
        this.fontProviderProvider = provider3;
    }

    public ProvidedService provide() {
        return newInstance(this.configProvider.get(), this.clientProvider.get(), this.fontProviderProvider.get());
    }

    public static ProvidedServiceFactory create(Provider<ServiceConfig> provider, Provider<ServiceClient> provider2, Provider<FontProvider> provider3) {
        return new ProvidedServiceFactory(provider, provider2, provider3);
    }

    public static ProvidedService newInstance(ServiceConfig config, ServiceClient client, FontProvider fontProvider) {
        return new ProvidedService(config, client, fontProvider);
    }
}
