package app;

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoder;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoderUtil;
import com.hivemq.client.internal.mqtt.message.MqttMessage;

import io.netty.buffer.ByteBuf;

/**
 * Written for its caller app/PubAckEncoder (a copy of HiveMQ's Mqtt3PubAckEncoder,
 * whose base, Mqtt3MessageEncoder.Mqtt3MessageWithIdEncoder, is package-private in the served
 * hivemq-mqtt-client 1.3.3): an MQTT 3 message that is only a fixed header and a packet id.
 */
public final class MessageEncoders {
    private MessageEncoders() {
    }

    /**
     * Encodes the fixed header the subclass gives, the remaining length 2, then the packet id.
     */
    public abstract static class WithId<M extends MqttMessage.WithId> extends MqttMessageEncoder<M> {
        private static final int REMAINING_LENGTH = 2;
        private static final int ENCODED_LENGTH = 2 + REMAINING_LENGTH;

        @Override
        protected ByteBuf encode(M message, MqttEncoderContext context) {
            if (ENCODED_LENGTH > context.getMaximumPacketSize()) {
                throw MqttMessageEncoderUtil.maximumPacketSizeExceeded(message, ENCODED_LENGTH, context.getMaximumPacketSize());
            }
            ByteBuf out = context.getAllocator().ioBuffer(ENCODED_LENGTH, ENCODED_LENGTH);
            out.writeByte(getFixedHeader());
            out.writeByte(REMAINING_LENGTH);
            out.writeShort(message.getPacketIdentifier());
            return out;
        }

        abstract int getFixedHeader();
    }
}
