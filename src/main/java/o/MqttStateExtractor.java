/*
 * Reads an MQTT client's current connection state from its configuration.
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;

public final class MqttStateExtractor {

    public static MqttClientState getClientState(com.hivemq.client.mqtt.MqttClient client) {
        return client.getConfig().getState();
    }

}
