package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

public class TypefaceFactory {

    private final int size;
    private Mqtt5PubRelReasonCode reasonCode = PubRelPacket.DEFAULT_REASON_CODE;
    private PacketAttribute socket;
    private PacketProperties mode = PacketProperties.DEFAULT;

    /**
     * Only the packet identifier is taken; the reason code and properties start at defaults, and
     * socket stays null.
     */
    public TypefaceFactory(IdentifiedPacket properties) {
        this.size = properties.getIdentifier();
    }

    public PubRelPacket build() {
        return new PubRelPacket(size, reasonCode, socket, mode);
    }
}
