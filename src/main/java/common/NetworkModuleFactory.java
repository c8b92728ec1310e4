/*
 * Injection factory that builds a NetworkClient from the module on each get() call, pulling a
 * fresh ClientConfig and ClientExtension from their providers each time; provide() forwards to
 * get().
 */
package common;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class NetworkModuleFactory implements InstanceFactory
{
    private final NetworkModule networkModule;
    private final Provider<ClientConfig> inclusiveProvider;
    private final Provider<ClientExtension> widgetProvider;
    
    @Override
    public Object provide() {
        return get();
    }
    
    public NetworkModuleFactory(final NetworkModule networkModule, final Provider<ClientConfig> inclusiveProvider, final Provider<ClientExtension> widgetProvider) {
        this.networkModule = networkModule;
        this.inclusiveProvider = inclusiveProvider;
        this.widgetProvider = widgetProvider;
    }
    
    public NetworkClient get() {
        return create(this.networkModule, this.inclusiveProvider.get(), this.widgetProvider.get());
    }
    
    /**
     * Only wraps the module and providers; nothing is resolved until get() runs.
     */
    public static NetworkModuleFactory create(final NetworkModule networkModule, final Provider<ClientConfig> provider, final Provider<ClientExtension> provider2) {
        return new NetworkModuleFactory(networkModule, provider, provider2);
    }
    
    /**
     * Delegates to the module and passes the result through ProvisionChecks.checkProvided before
     * returning it.
     */
    public static NetworkClient create(final NetworkModule networkModule, final ClientConfig clientConfig, final ClientExtension clientExtension) {
        return ProvisionChecks.checkProvided(networkModule.provideNetworkClient(clientConfig, clientExtension));
    }
}
