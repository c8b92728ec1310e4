/*
 * Adapts an MqttClientConfig to ClientStateHolder, so each clientState() call reads the config's
 * current state rather than a cached copy.
 */
package o;

import com.hivemq.client.mqtt.MqttClientConfig;
import com.hivemq.client.mqtt.MqttClientState;

public class ClientStateForwarder implements ClientStateHolder {
    private final MqttClientConfig delegate;

    public ClientStateForwarder(MqttClientConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public MqttClientState clientState() {
        return this.delegate.getState();
    }
}
