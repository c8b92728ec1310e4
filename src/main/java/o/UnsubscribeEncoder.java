/*
 * Encodes an MQTT 5 UNSUBSCRIBE packet. contentLength counts the two-byte packet identifier plus
 * every topic filter's encoded length, and propertiesLength uses the default property length.
 * encode writes the fixed header, the packet identifier, the properties section and then the topic
 * filters in list order.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@SingletonScope
public class UnsubscribeEncoder extends MessageWithIdEncoder {
    // Packet type in the upper four bits, flags 0010 in the lower four
    private static final int HEADER = ((Mqtt5MessageType.UNSUBSCRIBE.getCode() << 4) | 2);

    @InjectConstructor
    UnsubscribeEncoder() {
    }

    @Override // o.MessageWithIdEncoder
    int contentLength(MessageWrapper.WithId message) {
        return payloadLength((UnsubscribeWrapper) message);
    }

    int payloadLength(UnsubscribeWrapper wrapper) {
        IndexedList<TopicFilter> topicFilters = ((UnsubscribeMessage) wrapper.getMessage()).getTopicFilters();
        // Starts at 2 for the packet identifier written by writeShort; filters of 5 and 7 bytes
        // give a total of 14.
        int length = 2;
        for (int index = 0; index < topicFilters.size(); index++) {
            length += topicFilters.get(index).encodedLength();
        }
        return length;
    }

    @Override // o.MessageWithIdEncoder
    int propertiesLength(MessageWrapper.WithId message) {
        return encodedSize((UnsubscribeWrapper) message);
    }

    int encodedSize(UnsubscribeWrapper wrapper) {
        return defaultPropertiesLength((MessageWrapper.WithId) wrapper);
    }

    @Override // o.MessageWithIdEncoder
    void encode(MessageWrapper.WithId message, EncodeBuffer output, int remainingLength, int variableStart, int variableLength) {
        encodeUnsubscribe((UnsubscribeWrapper) message, output, remainingLength, variableStart, variableLength);
    }

    void encodeUnsubscribe(UnsubscribeWrapper wrapper, EncodeBuffer output, int remainingLength, int variableStart, int variableLength) {
        // The calls follow the packet layout of header, then identifier and properties, then
        // payload; swapping them would put the bytes out of order.
        writeFixedHeader(output, remainingLength);
        writePacketIdentifier(wrapper, output, variableStart, variableLength);
        writeTopics(wrapper, output);
    }

    private static void writeFixedHeader(EncodeBuffer output, int remainingLength) {
        output.writeByte(HEADER);
        // Remaining length uses the MQTT variable byte integer with seven bits per byte: values up
        // to 127 take one byte, and 200 takes two.
        VariableByteInteger.encode(remainingLength, output);
    }

    private void writePacketIdentifier(UnsubscribeWrapper wrapper, EncodeBuffer output, int variableStart, int variableLength) {
        output.writeShort(wrapper.getPacketIdentifier());
        writeTopicsPrefix(wrapper, output, variableStart, variableLength);
    }

    private void writeTopicsPrefix(UnsubscribeWrapper wrapper, EncodeBuffer output, int variableStart, int variableLength) {
        // variableStart goes out as a variable byte integer, then encodeProperties writes the
        // properties using variableLength.
        VariableByteInteger.encode(variableStart, output);
        encodeProperties(wrapper, output, variableLength);
    }

    private static void writeTopics(UnsubscribeWrapper wrapper, EncodeBuffer output) {
        IndexedList<TopicFilter> topicFilters = ((UnsubscribeMessage) wrapper.getMessage()).getTopicFilters();
        for (int i = 0; i < topicFilters.size(); i++) {
            // Each filter writes its own bytes; encodedLength in payloadLength must match what
            // this writes, or the remaining length would not match the bytes written.
            topicFilters.get(i).encode(output);
        }
    }
}
