package o;

import com.hivemq.client.mqtt.MqttClientState;

/**
 * Written for the first commit's o/ClientStateForwarder, which implements it by reading the state
 * of the MQTT client config it wraps: something that tells an MQTT client's current state.
 */
public interface ClientStateHolder {
    MqttClientState getState();
}
