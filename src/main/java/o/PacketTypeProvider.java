/*
 * Contract for objects that report which MQTT 5 packet type they represent.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

import org.jetbrains.annotations.NotNull;

public interface PacketTypeProvider {
    @NotNull
    Mqtt5MessageType getPacketType();
}
