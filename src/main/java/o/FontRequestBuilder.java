package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

/**
 * Builds the PUBREC packet that answers one incoming publish.
 */
public class FontRequestBuilder {
    private Mqtt5PubRecReasonCode reasonCode = PubRecPacket.DEFAULT_REASON_CODE;
    private ReasonText tagSocket;
    private UserProperties target = UserProperties.EMPTY;
    private final IncomingPublish fontSync;

    public FontRequestBuilder(IncomingPublish requestId) {
        this.fontSync = requestId;
    }

    public IncomingPublish getFontSync() {
        return this.fontSync;
    }

    /**
     * The packet identifier comes from the held publish. Reason code and user properties keep
     * their defaults.
     */
    public PubRecPacket build() {
        return new PubRecPacket(this.fontSync.getPacketIdentifier(), this.reasonCode, this.tagSocket, this.target);
    }
}
