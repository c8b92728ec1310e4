/*
 * Encodes MQTT 5 CONNECT packets into a buffer of exactly the needed size. encode sums the header,
 * property and will-property lengths into a remaining length and packet length; if the packet
 * exceeds the context's maximum, it drops the user properties once and rechecks, and throws if it
 * is still too big. allocateAndWrite then writes the fixed header, the variable header with
 * properties, and the payload in that order. Every length computed up front must equal the bytes
 * the matching write step produces, since the buffer is sized from it.
 */
package o;

import com.hivemq.client.mqtt.exceptions.MqttEncodeException;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@SingleInstance
public class PublishEncoder extends BaseMessageEncoder {

    /**
     * Packet type code in the upper four bits of the first byte, with the four lower flag bits
     * left zero as CONNECT requires.
     */
    private static final int FIXED_HEADER_FLAGS = Mqtt5MessageType.CONNECT.getCode() << 4;

    @InjectConstructor
    PublishEncoder(PublishPropertiesEncoder publishPropertiesEncoder) {
    }

    @Override
    protected OutputBuffer encodeMessage(EncodableMessage message, EncoderContext context) {
        // Any message that is not a ConnectPacket fails here with ClassCastException.
        return encode((ConnectPacket) message, context);
    }

    protected OutputBuffer encode(ConnectPacket connectPacket, EncoderContext context) {
        int propsLength = propertiesLength(connectPacket);
        int willPropsLength = propertiesLengthWithPrefix(connectPacket);
        int headerLength = variableHeaderLength(connectPacket);
        int remainingLength = totalLength(headerLength, propsLength, willPropsLength);
        int packetLength = EncoderUtil.packetLength(remainingLength);
        // 0 means nothing is omitted; each pass of the loop below raises it by one.
        int omittedLevel = 0;
        // Drop optional content step by step until the packet fits the maximum packet size.
        while (packetLength > context.getMaximumPacketSize()) {
            omittedLevel++;
            propsLength = adjustRemainingLength(connectPacket, propsLength, omittedLevel);
            if (propsLength < 0) {
                // Reached on the second pass, when adjustRemainingLength returns -1 because no
                // optional content is left to drop.
                throw EncoderUtil.packetTooLarge(connectPacket, packetLength, context.getMaximumPacketSize());
            }
            // Both lengths are recomputed because dropping properties can also shorten their
            // VarInt prefix and the remaining-length prefix.
            remainingLength = totalLength(headerLength, propsLength, willPropsLength);
            packetLength = EncoderUtil.packetLength(remainingLength);
        }
        return allocateAndWrite(connectPacket, context, packetLength, remainingLength, propsLength, willPropsLength, omittedLevel);
    }

    private OutputBuffer allocateAndWrite(ConnectPacket connectPacket, EncoderContext context, int packetLength, int remainingLength, int propsLength, int willPropsLength, int omittedLevel) {
        // Both capacity arguments equal packetLength, so the writes below must produce exactly
        // that many bytes.
        OutputBuffer buffer = context.getAllocator().ioBuffer(packetLength, packetLength);
        writeAll(connectPacket, buffer, remainingLength, propsLength, willPropsLength, omittedLevel);
        return buffer;
    }

    /**
     * Sums everything outside the two property sections: the 10 fixed bytes are the
     * length-prefixed protocol name, version, flags and two-byte keep-alive, and the client
     * identifier, credentials and will topic and payload are the bytes writePayload emits.
     */
    private static int variableHeaderLength(ConnectPacket connectPacket) {
        ConnectData connectData = connectPacket.getConnectData();
        // Client identifier plus the fixed-size fields of the variable header.
        int length = connectPacket.getClientIdentifier().encodedLength() + 10;
        SimpleAuth simpleAuth = connectData.getSimpleAuth();
        if (simpleAuth != null) {
            // Username and password are measured with nullable helpers, since either may be absent
            // while the other is set.
            length = length + EncoderUtil.nullableStringLength(simpleAuth.getUsername()) + EncoderUtil.nullableBinaryLength(simpleAuth.getPassword());
        }
        PublishMessage willPublish = connectData.getWillPublish();
        if (willPublish != null) {
            length += willPublish.getTopic().encodedLength() + EncoderUtil.binaryLength(willPublish.getPayload());
        }
        return length;
    }

    private static int propertiesLength(ConnectPacket connectPacket) {
        ConnectData connectData = connectPacket.getConnectData();
        // Each length call gets the same default as its encode call in writeProperties, so
        // computed and written sizes agree.
        int length = 0 + PropertyEncoding.intPropertyLength(connectData.getSessionExpiryInterval(), 0L);
        ConnectRestrictions restrictions = connectData.getRestrictions();
        // Restrictions are compared by reference to DEFAULT, and writeProperties skips the same
        // block under the same test.
        if (restrictions != ConnectRestrictions.DEFAULT) {
            length = length + PropertyEncoding.shortPropertyLength(restrictions.getReceiveMaximum(), 65535) + PropertyEncoding.intPropertyLength(restrictions.getMaximumPacketSize(), 268435460L) + PropertyEncoding.shortPropertyLength(restrictions.getTopicAliasMaximum(), 0) + PropertyEncoding.booleanPropertyLength(restrictions.isRequestResponseInformation(), false) + PropertyEncoding.booleanPropertyLength(restrictions.isRequestProblemInformation(), true);
        }
        // User properties are included here; adjustRemainingLength subtracts propertyLength()
        // again when they must be dropped.
        int total = length + connectPacket.getUserProperties().propertyLength();
        EnhancedAuth enhancedAuth = connectPacket.getEnhancedAuth();
        if (enhancedAuth != null) {
            total = total + PropertyEncoding.stringPropertyLength(enhancedAuth.getMethod()) + PropertyEncoding.binaryPropertyLength(enhancedAuth.getData());
        }
        return total;
    }

    private static int adjustRemainingLength(ConnectPacket connectPacket, int propsLength, int omittedLevel) {
        // Level 1 leaves out the user properties; no further level can shrink the packet.
        if (omittedLevel != 0) {
            if (omittedLevel != 1) {
                return -1;
            }
            // Example: properties of 40 bytes with 25 bytes of user properties leave 15 after
            // level 1.
            propsLength -= connectPacket.getUserProperties().propertyLength();
        }
        return propsLength;
    }

    private static int propertiesLengthWithPrefix(ConnectPacket connectPacket) {
        WillPublish willPublish = connectPacket.getConnectData().getWillPublish();
        if (willPublish == null) {
            // -1 marks a CONNECT without a will; totalLength then adds nothing for the
            // will-property section.
            return -1;
        }
        int length = PublishPropertiesEncoder.willPropertiesLength(willPublish) + willPublish.getUserProperties().propertyLength() + PropertyEncoding.intPropertyLength(willPublish.getDelayInterval(), 0L);
        // The returned length excludes its own VarInt prefix, which totalLength adds; a length
        // beyond what a VarInt can hold throws instead.
        if (VarInt.isInRange(length)) {
            return length;
        }
        throw new MqttEncodeException("Will properties exceeded maximum length.");
    }

    private static int totalLength(int headerLength, int propsLength, int willPropsLength) {
        // Each property section contributes its length with its VarInt prefix through
        // lengthWithVarIntPrefix; the will section counts only when willPropsLength is not -1.
        return headerLength + EncoderUtil.lengthWithVarIntPrefix(propsLength) + (willPropsLength == -1 ? 0 : EncoderUtil.lengthWithVarIntPrefix(willPropsLength));
    }

    private void writeAll(ConnectPacket connectPacket, OutputBuffer buffer, int remainingLength, int propsLength, int willPropsLength, int omittedLevel) {
        // Calls follow the wire order: fixed header, variable header ending in properties, then
        // payload.
        writeFixedHeader(buffer, remainingLength);
        writeVariableHeader(connectPacket, buffer, propsLength, omittedLevel);
        writePayload(connectPacket, buffer, willPropsLength);
    }

    private static void writeFixedHeader(OutputBuffer buffer, int remainingLength) {
        buffer.writeByte(FIXED_HEADER_FLAGS);
        VarInt.encode(remainingLength, buffer);
    }

    private static void writeVariableHeader(ConnectPacket connectPacket, OutputBuffer buffer, int propsLength, int omittedLevel) {
        ConnectData connectData = connectPacket.getConnectData();
        ConnectConstants.PROTOCOL_NAME.encode(buffer);
        // Protocol version byte, 5 for MQTT 5.
        buffer.writeByte(5);
        // Example: username and password, a retained QoS 1 will and clean start give
        // 128|64|32|4|(1<<3)|2 = 238.
        int flags = 0;
        SimpleAuth simpleAuth = connectData.getSimpleAuth();
        if (simpleAuth != null) {
            if (simpleAuth.getUsername() != null) {
                // Plain assignment equals |= here because flags is still 0.
                flags = 128;
            }
            if (simpleAuth.getPassword() != null) {
                flags |= 64;
            }
        }
        PublishMessage willPublish = connectData.getWillPublish();
        if (willPublish != null) {
            if (willPublish.isRetain()) {
                flags |= 32;
            }
            // Value 4 is the will flag; the QoS code is shifted into bits 3 and 4.
            flags = flags | 4 | (willPublish.getQos().getCode() << 3);
        }
        if (connectData.isCleanStart()) {
            flags |= 2;
        }
        buffer.writeByte(flags);
        buffer.writeShort(connectData.getKeepAlive());
        writeProperties(connectPacket, buffer, propsLength, omittedLevel);
    }

    private static void writeProperties(ConnectPacket connectPacket, OutputBuffer buffer, int propsLength, int omittedLevel) {
        ConnectData connectData = connectPacket.getConnectData();
        // propsLength already excludes user properties when they were dropped, matching the
        // conditional write at the end.
        VarInt.encode(propsLength, buffer);
        PropertyEncoding.encodeIntProperty(17, connectData.getSessionExpiryInterval(), 0L, buffer);
        EnhancedAuth enhancedAuth = connectPacket.getEnhancedAuth();
        if (enhancedAuth != null) {
            PropertyEncoding.encodeStringProperty(21, enhancedAuth.getMethod(), buffer);
            PropertyEncoding.encodeBinaryProperty(22, enhancedAuth.getData(), buffer);
        }
        ConnectRestrictions restrictions = connectData.getRestrictions();
        if (restrictions != ConnectRestrictions.DEFAULT) {
            PropertyEncoding.encodeShortProperty(33, restrictions.getReceiveMaximum(), 65535, buffer);
            PropertyEncoding.encodeIntProperty(39, (long) restrictions.getMaximumPacketSize(), 268435460L, buffer);
            PropertyEncoding.encodeShortProperty(34, restrictions.getTopicAliasMaximum(), 0, buffer);
            PropertyEncoding.encodeBooleanProperty(25, restrictions.isRequestResponseInformation(), false, buffer);
            PropertyEncoding.encodeBooleanProperty(23, restrictions.isRequestProblemInformation(), true, buffer);
        }
        // User properties are written only at level 0, mirroring the subtraction in
        // adjustRemainingLength.
        if (omittedLevel == 0) {
            connectPacket.getUserProperties().encodeProperties(buffer);
        }
    }

    private void writePayload(ConnectPacket connectPacket, OutputBuffer buffer, int willPropsLength) {
        ConnectData connectData = connectPacket.getConnectData();
        connectPacket.getClientIdentifier().encode(buffer);
        writeTopicAndFlags(connectData, buffer, willPropsLength);
        SimpleAuth simpleAuth = connectData.getSimpleAuth();
        if (simpleAuth != null) {
            EncoderUtil.encodeNullableString(simpleAuth.getUsername(), buffer);
            EncoderUtil.encodeNullableBinary(simpleAuth.getPassword(), buffer);
        }
    }

    private static void writeTopicAndFlags(ConnectData connectData, OutputBuffer buffer, int willPropsLength) {
        WillPublish willPublish = connectData.getWillPublish();
        if (willPublish != null) {
            // willPropsLength is written first and must equal the will properties, user properties
            // and delay interval written next, as summed in propertiesLengthWithPrefix.
            VarInt.encode(willPropsLength, buffer);
            PublishPropertiesEncoder.encodeWillProperties(willPublish, buffer);
            willPublish.getUserProperties().encodeProperties(buffer);
            PropertyEncoding.encodeIntProperty(24, willPublish.getDelayInterval(), 0L, buffer);
            willPublish.getTopic().encode(buffer);
            EncoderUtil.encodeBinary(willPublish.getPayload(), buffer);
        }
    }
}
