package app;

import javax.inject.Provider;

/**
 * Every get() builds a new DisconnectHandler from fresh provider values. Nothing is cached between
 * calls.
 */
public final class ClientFactory implements InstanceFactory
{
    private final Provider<ClientConfig> firstProvider;
    private final Provider<ClientSession> secondProvider;
    
    public ClientFactory(final Provider<ClientConfig> firstProvider, final Provider<ClientSession> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
    
    @Override
    public Object get() {
        return this.create();
    }
    
    public static ClientFactory create(final Provider<ClientConfig> provider, final Provider<ClientSession> provider2) {
        return new ClientFactory(provider, provider2);
    }
    
    public static DisconnectHandler newInstance(final ClientConfig clientConfig, final ClientSession clientSession) {
        return new DisconnectHandler(clientConfig, clientSession);
    }
    
    /**
     * The config provider is read before the session provider.
     */
    public DisconnectHandler create() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
