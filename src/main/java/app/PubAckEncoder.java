package app;

import com.hivemq.client.internal.mqtt.message.publish.puback.MqttPubAck;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PubAckEncoder extends MessageEncoders.WithId<MqttPubAck> {
    private static final int flags;

    @Inject
    PubAckEncoder() {
    }

    static {
        // Message type code in the upper four bits of the fixed header.
        flags = Mqtt3MessageType.PUBACK.getCode() << 4;
    }

    /**
     * The same value for every PUBACK, with the low four bits left zero.
     */
    @Override
    int getFixedHeader() {
        return flags;
    }
}
