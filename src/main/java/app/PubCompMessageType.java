/*
 * Returns the MQTT 5 PUBCOMP message type constant from the HiveMQ client.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class PubCompMessageType {
    public static Mqtt5MessageType getPubComp() {
        return Mqtt5MessageType.PUBCOMP;
    }
}
