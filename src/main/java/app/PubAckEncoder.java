package app;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@SingleInstance
public class PubAckEncoder extends MessageEncoders.WithId<PubAckView> {
    private static final int flags;

    @InjectedConstructor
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
