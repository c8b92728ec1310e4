package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class UnsubAck extends MessageBase.WithId.WithReasonCodes<Mqtt5UnsubAckReasonCode> implements UnsubAckMessage {
    /**
     * Packet identifier and reason codes are handed to the base unchanged.
     */
    public UnsubAck(int packetIdentifier, ReadOnlyList<Mqtt5UnsubAckReasonCode> reasonCodes, Utf8Text reasonString, UserProperties userProperties) {
        super(packetIdentifier, reasonCodes, reasonString, userProperties);
    }

    @Override
    protected String describeFields() {
        // Reason codes come first, then the base fields after ", ", giving
        // "MqttUnsubAck{reasonCodes=…, …}".
        return "reasonCodes=" + getReasonCodes() + StringUtil.withPrefix(", ", super.describeFields());
    }

    @Override
    public String toString() {
        return "MqttUnsubAck{" + describeFields() + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclasses compare equal as well.
        if (!(o instanceof UnsubAck))
            return false;
        return partialEquals((UnsubAck)o);
    }

    @Override
    public int hashCode() {
        // Only base fields are hashed, which stays consistent with partialEquals.
        return baseHashCode();
    }

    @Override
    public Mqtt5MessageType getPacketType() {
        return UnsubAckType.get();
    }
}
