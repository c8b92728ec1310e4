/*
 * Encodes MQTT 5 SUBSCRIBE packets into an output buffer. The caller first asks for the property
 * length and the remaining length without properties, then passes those numbers back into encode,
 * which writes the fixed header, then the packet id and properties, then one topic filter and
 * options byte per subscription. The precomputed lengths must match what the write methods emit,
 * so both sides read the same subscription list and the same subscription identifier.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@SingleInstance
public class SubscribeEncoder extends PacketEncoder {
    /**
     * Packet type in the high nibble with reserved flags 0010 in the low nibble; with type code 8
     * this gives 0x82.
     */
    private static final int FIXED_HEADER = (Mqtt5MessageType.SUBSCRIBE.getCode() << 4) | 2;

    @Injected
    SubscribeEncoder() {
    }

    @Override
    void encode(PacketMessage.Stateful message, OutputBuffer out, int remainingLength, int propertyLength, int omittedLength) {
        writePacket((StatefulSubscribe) message, out, remainingLength, propertyLength, omittedLength);
    }

    @Override
    int propertyLength(PacketMessage.Stateful message) {
        return computeEncodedLength((StatefulSubscribe) message);
    }

    @Override
    int remainingLengthWithoutProperties(PacketMessage.Stateful message) {
        // Despite its name, computePropertiesLength returns the non-property part: the packet id
        // plus the payload.
        return computePropertiesLength((StatefulSubscribe) message);
    }

    int computePropertiesLength(StatefulSubscribe subscribe) {
        ItemList<Subscription> subscriptions = ((SubscribeMessage) subscribe.getMessage()).getSubscriptions();
        // The starting 2 counts the two-byte packet id; each subscription then adds its encoded
        // topic filter plus one options byte. Two filters of 5 and 7 bytes give 2 + 6 + 8 = 16.
        int length = 2;
        for (int i = 0; i < subscriptions.size(); i++) {
            length += subscriptions.get(i).getTopicFilter().encodedLength() + 1;
        }
        return length;
    }

    int computeEncodedLength(StatefulSubscribe subscribe) {
        // Adds the subscription identifier's encoded size to the common properties; the same -1
        // default is given to writeProperty, so the counted length and the written bytes agree.
        return commonPropertyLength(subscribe) + 0 + PropertyEncoder.encodedLength(subscribe.getSubscriptionIdentifier(), -1);
    }

    void writePacket(StatefulSubscribe subscribe, OutputBuffer out, int remainingLength, int propertyLength, int omittedLength) {
        // Wire order is fixed: header, then variable header, then payload; the remaining length
        // written in the header must already include all three parts after it.
        writeFixedHeader(out, remainingLength);
        writeVariableHeader(subscribe, out, propertyLength, omittedLength);
        writePayload(subscribe, out);
    }

    private static void writeFixedHeader(OutputBuffer out, int remainingLength) {
        out.writeByte(FIXED_HEADER);
        VarIntEncoder.write(remainingLength, out);
    }

    private void writeVariableHeader(StatefulSubscribe subscribe, OutputBuffer out, int propertyLength, int omittedLength) {
        out.writeShort(subscribe.getPacketId());
        // The packet id goes before the properties, as the variable header layout requires.
        writeProperties(subscribe, out, propertyLength, omittedLength);
    }

    private void writeProperties(StatefulSubscribe subscribe, OutputBuffer out, int propertyLength, int omittedLength) {
        // The property length is written as a variable-length integer before any property bytes,
        // so receivers can skip the whole block.
        VarIntEncoder.write(propertyLength, out);
        // Property 11 is the subscription identifier.
        PropertyEncoder.writeProperty(11, subscribe.getSubscriptionIdentifier(), -1L, out);
        writeCommonProperties(subscribe, out, omittedLength);
    }

    private static void writePayload(StatefulSubscribe subscribe, OutputBuffer out) {
        ItemList<Subscription> subscriptions = ((SubscribeMessage) subscribe.getMessage()).getSubscriptions();
        for (int i = 0; i < subscriptions.size(); i++) {
            Subscription subscription = subscriptions.get(i);
            subscription.getTopicFilter().encode(out);
            // The options byte follows its own filter directly, one pair per subscription in list
            // order, which matches the +1 per subscription counted in computePropertiesLength.
            out.writeByte(subscription.getOptions());
        }
    }
}
