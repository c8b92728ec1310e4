/*
 * Encodes the variable part of an MQTT 5 DISCONNECT packet for a shared base encoder that handles
 * the reason code and framing. The fixed header is the DISCONNECT type code shifted into the upper
 * four bits of the first byte, and the default reason code comes from DisconnectMessage. Both the
 * property length and the property bytes cover the session expiry interval, passed with -1 as its
 * default, and the optional server reference.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

@SingleInstance
public class DisconnectEncoder extends MqttMessageEncoder.WithReasonCode.Base {

    private static final int FIXED_HEADER = Mqtt5MessageType.DISCONNECT.getCode() << 4;

    @Override
    EncodableReasonCode getDefaultReasonCode() {
        return reasonCode();
    }

    @Override
    void encodeProperties(MqttMessages.WithReasonCode.Base message, ByteOutput buffer) {
        encode((DisconnectMessage) message, buffer);
    }

    @Override
    int propertyLength(MqttMessages.WithReasonCode.Base message) {
        return encodedLength((DisconnectMessage) message);
    }

    @InjectConstructor
    DisconnectEncoder() {
    }

    @Override
    int getFixedHeader() {
        return FIXED_HEADER;
    }

    Mqtt5DisconnectReasonCode reasonCode() {
        return DisconnectMessage.DEFAULT_REASON_CODE;
    }

    int encodedLength(DisconnectMessage disconnect) {
        // Must stay in step with encode below, using the same two properties and the same default,
        // or the stated length will not match the bytes written.
        return PropertyEncoding.intPropertyLength(disconnect.getSessionExpiryInterval(), -1L) + PropertyEncoding.nullablePropertyLength(disconnect.getServerReference());
    }

    // Property identifiers: 17 for the session expiry interval, 28 for the server reference.
    void encode(DisconnectMessage disconnect, ByteOutput buffer) {
        PropertyEncoding.encodeIntProperty(17, disconnect.getSessionExpiryInterval(), -1L, buffer);
        PropertyEncoding.encodeNullableProperty(28, disconnect.getServerReference(), buffer);
    }
}
