/*
 * MQTT 5 UNSUBACK message carrying a packet identifier, one reason code per topic filter, an
 * optional reason string and user properties. Storage and partial comparison come from the HiveMQ
 * base class. This class adds the text form, the message type and equality restricted to UnsubAck.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.internal.util.StringUtil;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAck;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class UnsubAck extends MqttMessageWithUserProperties.WithReason.WithCodesAndId<Mqtt5UnsubAckReasonCode> implements Mqtt5UnsubAck {
    public UnsubAck(int packetIdentifier, ImmutableList<Mqtt5UnsubAckReasonCode> reasonCodes, MqttUtf8StringImpl reasonString, MqttUserPropertiesImpl userProperties) {
        super(packetIdentifier, reasonCodes, reasonString, userProperties);
    }

    @Override
    protected String toAttributeString() {
        // Reason codes come first, and the base class attributes follow after a comma separator.
        return "reasonCodes=" + getReasonCodes() + StringUtil.prepend(", ", super.toAttributeString());
    }

    @Override
    public String toString() {
        return "MqttUnsubAck{" + toAttributeString() + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof rather than a class comparison lets a subclass instance compare equal
        // when partialEquals agrees.
        if (!(o instanceof UnsubAck))
            return false;
        return partialEquals((UnsubAck)o);
    }

    @Override
    public int hashCode() {
        // Pairs with partialEquals in equals, and both come from the base class.
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        return Mqtt5MessageType.UNSUBACK;
    }
}
