/*
 * Collects the fields of an MQTT 5 AUTH packet and turns them into an MqttAuth on build. The
 * reason code and method are required and checked for null when the builder is made. The other
 * fields go to MqttAuth as they stand at build time.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.hivemq.client.mqtt.mqtt5.message.auth.Mqtt5AuthReasonCode;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.auth.MqttAuth;
import java.nio.ByteBuffer;

public class AuthPacketBuilder
{
    private final Mqtt5AuthReasonCode reasonCode;
    private final MqttUtf8StringImpl method;
    private ByteBuffer authData;
    private MqttUtf8StringImpl userProperties;
    private MqttUserPropertiesImpl payloadFormat;
    
    public AuthPacketBuilder(final Mqtt5AuthReasonCode reasonCode, final MqttUtf8StringImpl method) {
        // Starts as the empty user-property set, so build hands MqttAuth that set rather than null
        // for this field.
        this.payloadFormat = MqttUserPropertiesImpl.NO_USER_PROPERTIES;
        Intrinsics.checkNotNullParameter(reasonCode, "Reason code");
        Intrinsics.checkNotNullParameter(method, "Method");
        this.reasonCode = reasonCode;
        this.method = method;
    }
    
    public MqttAuth build() {
        return new MqttAuth(this.reasonCode, this.method, this.authData, this.userProperties, this.payloadFormat);
    }
}
