/*
 * Builds the MQTT library's disconnect handler from a client config and a session, in the style of
 * a Dagger factory. Each get or create call pulls fresh values from both providers and hands them
 * to the library's own MqttDisconnectHandler_Factory.newInstance, so no handler is kept here.
 */
package app;

import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.internal.mqtt.handler.MqttSession;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectHandler;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectHandler_Factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory
{
    private final Provider<MqttClientConfig> firstProvider;
    private final Provider<MqttSession> secondProvider;
    
    public ClientFactory(final Provider<MqttClientConfig> firstProvider, final Provider<MqttSession> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
    
    @Override
    public Object get() {
        // This is the untyped Factory entry point, and it simply forwards to create().
        return this.create();
    }
    
    public static ClientFactory create(final Provider<MqttClientConfig> provider, final Provider<MqttSession> provider2) {
        return new ClientFactory(provider, provider2);
    }
    
    /**
     * Lets a caller that already holds a config and session build a handler without wrapping them
     * in providers.
     */
    public static MqttDisconnectHandler newInstance(final MqttClientConfig clientConfig, final MqttSession clientSession) {
        return MqttDisconnectHandler_Factory.newInstance(clientConfig, clientSession);
    }
    
    public MqttDisconnectHandler create() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
