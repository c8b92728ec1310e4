/*
 * Exposes the current MqttClientState of an MQTT client through one accessor.
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;

public interface ClientStateHolder {
    MqttClientState clientState();
}
