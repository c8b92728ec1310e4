/*
 * Returns the MQTT 5 SUBSCRIBE message type constant from the HiveMQ client.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class SubscribeMessageType {
    public static Mqtt5MessageType getSubscribe() {
        return Mqtt5MessageType.SUBSCRIBE;
    }
}
