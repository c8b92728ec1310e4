/*
 * Static accessors for two MQTT 5 message types from the HiveMQ client: CONNECT and PUBREC.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class MessageTypes {

    public static Mqtt5MessageType connectType() {
        return Mqtt5MessageType.CONNECT;
    }

    public static Mqtt5MessageType pubRec() {
        return Mqtt5MessageType.PUBREC;
    }
}
