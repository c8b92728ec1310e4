/*
 * Returns the HiveMQ MQTT 5 UNSUBSCRIBE message-type constant.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class UnsubscribeMessageType {

    public static Mqtt5MessageType getUnsubscribeType() {
        return Mqtt5MessageType.UNSUBSCRIBE;
    }
}
