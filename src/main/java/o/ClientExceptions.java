/*
 * Builds a new MQTT client state exception on each call: one for connecting while already
 * connected or connecting, one for acting without a connection.
 */
package o;

import com.hivemq.client.mqtt.exceptions.MqttClientStateException;

public final class ClientExceptions {
    public static MqttClientStateException alreadyConnected() {
        return new MqttClientStateException("MQTT client is already connected or connecting.");
    }

    public static MqttClientStateException notConnected() {
        return new MqttClientStateException("MQTT client is not connected.");
    }
}
