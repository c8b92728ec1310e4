package o;

import kotlin.jvm.internal.Intrinsics;

import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;

import java.nio.ByteBuffer;

public class AuthPacketBuilder
{
    private final Mqtt5AuthReasonCode reasonCode;
    private final AuthMethod method;
    private ByteBuffer authData;
    private AuthMethod userProperties;
    private PayloadFormat payloadFormat;
    
    /**
     * Reason code and method are required. authData and userProperties are never assigned here, so
     * build() passes them as null. Payload format starts as DEFAULT.
     */
    public AuthPacketBuilder(final Mqtt5AuthReasonCode reasonCode, final AuthMethod method) {
        this.payloadFormat = PayloadFormat.DEFAULT;
        Intrinsics.checkNotNullParameter(reasonCode, "Reason code");
        Intrinsics.checkNotNullParameter(method, "Method");
        this.reasonCode = reasonCode;
        this.method = method;
    }
    
    /**
     * Each call makes a new packet from the current fields.
     */
    public AuthPacket build() {
        return new AuthPacket(this.reasonCode, this.method, this.authData, this.userProperties, this.payloadFormat);
    }
}
