/*
 * Dagger factory that assembles an MQTT channel initializer from eight dependencies. These are the
 * client config, the connect message, the connection acknowledgement flow, the encoder, the
 * connect, disconnect and auth handlers, and a WebSocket initializer. get delegates to build,
 * which obtains values from seven providers, wraps the eighth in a lazy handle and passes all
 * eight to the static create overload. That overload defers to
 * MqttChannelInitializer_Factory.newInstance, where the actual construction happens. The other
 * static create only wraps the providers into a new factory instance.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoder;
import com.hivemq.client.internal.mqtt.handler.MqttChannelInitializer;
import com.hivemq.client.internal.mqtt.handler.MqttChannelInitializer_Factory;
import com.hivemq.client.internal.mqtt.handler.auth.MqttAuthHandler;
import com.hivemq.client.internal.mqtt.handler.connect.MqttConnAckFlow;
import com.hivemq.client.internal.mqtt.handler.connect.MqttConnectHandler;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectHandler;
import com.hivemq.client.internal.mqtt.handler.websocket.MqttWebSocketInitializer;
import com.hivemq.client.internal.mqtt.message.connect.MqttConnect;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UriCompatFactory implements Factory<MqttChannelInitializer> {
    private final Provider<MqttClientConfig> enabledStateProvider;

    private final Provider<MqttConnect> fontProvider;

    private final Provider<MqttConnAckFlow> executorProvider;

    private final Provider<MqttEncoder> transport;

    private final Provider<MqttConnectHandler> delayedProvider;

    private final Provider<MqttDisconnectHandler> runnable;

    private final Provider<MqttAuthHandler> versionCheckProvider;

    /**
     * This provider is never called by build itself; it is only wrapped in a lazy handle.
     */
    private final Provider<MqttWebSocketInitializer> lazyHandle;

    @Override
  public MqttChannelInitializer get() {
        return build();
    }

    /**
     * The constructor stores the providers without calling any of them, so nothing is resolved
     * until build runs.
     */
    public UriCompatFactory(Provider<MqttClientConfig> enabledStateProvider, Provider<MqttConnect> fontProviderProvider, Provider<MqttConnAckFlow> executorProviderProvider, Provider<MqttEncoder> transportProvider, Provider<MqttConnectHandler> delayedProvider, Provider<MqttDisconnectHandler> runnableProvider, Provider<MqttAuthHandler> versionCheckProvider, Provider<MqttWebSocketInitializer> lazyHandleProvider) {
        this.enabledStateProvider = enabledStateProvider;
        this.fontProvider = fontProviderProvider;
        this.executorProvider = executorProviderProvider;
        this.transport = transportProvider;
        this.delayedProvider = delayedProvider;
        this.runnable = runnableProvider;
        this.versionCheckProvider = versionCheckProvider;
        this.lazyHandle = lazyHandleProvider;
    }

    public MqttChannelInitializer build() {
        // Values are passed in exactly the parameter order of create. Each build asks the seven
        // eager providers again, so unscoped providers yield new objects per initializer.
        // DoubleCheck.lazy resolves the WebSocket initializer on its first get and caches it, so
        // an initializer that never asks for it never builds one.
        return create(this.enabledStateProvider
          .get(),
                this.fontProvider
          .get(),
                this.executorProvider
          .get(),
                this.transport
          .get(),
                this.delayedProvider
          .get(),
                this.runnable
          .get(),
                this.versionCheckProvider
          .get(),
                DoubleCheck.lazy(this.lazyHandle));
    }

    /**
     * A factory built here behaves the same as one made with the constructor.
     */
    public static UriCompatFactory create(Provider<MqttClientConfig> enabledStateProvider, Provider<MqttConnect> fontProvider, Provider<MqttConnAckFlow> executorProvider, Provider<MqttEncoder> transportProvider, Provider<MqttConnectHandler> delayedProvider, Provider<MqttDisconnectHandler> runnableProvider, Provider<MqttAuthHandler> versionCheckProvider, Provider<MqttWebSocketInitializer> handleProvider) {
        return new UriCompatFactory(enabledStateProvider, fontProvider, executorProvider, transportProvider, delayedProvider, runnableProvider, versionCheckProvider, handleProvider);
    }

    /**
     * This overload receives already-resolved values and the lazy handle. It performs no
     * resolution itself and only forwards the arguments in order.
     */
    public static MqttChannelInitializer create(MqttClientConfig enabledState, MqttConnect fontProvider, MqttConnAckFlow executor, MqttEncoder transport, MqttConnectHandler delayedAction, MqttDisconnectHandler runnable, MqttAuthHandler versionCheck, Lazy<MqttWebSocketInitializer> handle) {
        return MqttChannelInitializer_Factory.newInstance(enabledState, fontProvider, executor, transport, delayedAction, runnable, versionCheck, handle);
    }
}
