/*
 * Sizes and encodes a publish message for the MQTT codec. sizeOf and writeTo cast the generic
 * message to PublishPacket and delegate to the typed methods. The output is a header byte and the
 * remaining length as a varint, then a QoS byte and the property length as a varint. The topic,
 * the payload and the properties follow.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@KeepClass
public class PublishSizer extends MessageCodecs.MessageSizer {
    /**
     * The publish type code is shifted into the high four bits, and the low four bits stay zero;
     * QoS goes out as its own body byte instead.
     */
    private static final int HEADER_BYTE = Mqtt5MessageType.PUBLISH.getCode() << 4;

    int fixedSize() {
        // baseSize reports this constant 1 for every message, while sizeOfPacket counts topic,
        // payload and part separately.
        return 1;
    }

    @KeepConstructor
    PublishSizer() {
    }

    @Override
    int sizeOf(Messages.Message message) {
        return sizeOfPacket((PublishPacket) message);
    }

    @Override
    int baseSize(Messages.Message message) {
        return fixedSize();
    }

    int sizeOfPacket(PublishPacket publishPacket) {
        // Sums the topic and payload encodings and sizeOfPart. The cast requires every packet
        // passed here to also be a PublishPart, or a ClassCastException follows.
        return FieldSizes.sizeOfString(publishPacket.getTopic()) + 0 + FieldSizes.sizeOfBytes(publishPacket.getPayload()) + sizeOfPart((PublishPart) publishPacket);
    }

    @Override
    void writeTo(Messages.Message message, ByteWriter byteWriter, int remainingLength, int propertyLength, int propertyLimit) {
        writePacket((PublishPacket) message, byteWriter, remainingLength, propertyLength, propertyLimit);
    }

    void writePacket(PublishPacket publishPacket, ByteWriter byteWriter, int remainingLength, int propertyLength, int propertyLimit) {
        // The header must come first, and the caller must compute remainingLength beforehand so
        // that it matches the bytes written after it.
        writeHeader(byteWriter, remainingLength);
        writeBody(publishPacket, byteWriter, propertyLength, propertyLimit);
    }

    private static void writeHeader(ByteWriter byteWriter, int remainingLength) {
        byteWriter.writeByte(HEADER_BYTE);
        VarintWriter.writeVarint(remainingLength, byteWriter);
    }

    private void writeBody(PublishPacket publishPacket, ByteWriter byteWriter, int propertyLength, int propertyLimit) {
        byteWriter.writeByte(publishPacket.getQos().getCode());
        writeFields(publishPacket, byteWriter, propertyLength, propertyLimit);
    }

    private void writeFields(PublishPacket publishPacket, ByteWriter byteWriter, int propertyLength, int propertyLimit) {
        // The property length is written before the fields it precedes, so the caller must have
        // measured them already.
        VarintWriter.writeVarint(propertyLength, byteWriter);
        FieldSizes.writeString(21, publishPacket.getTopic(), byteWriter);
        FieldSizes.writeBytes(22, publishPacket.getPayload(), byteWriter);
        writeProperties(publishPacket, byteWriter, propertyLimit);
    }
}
