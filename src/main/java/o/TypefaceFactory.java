/*
 * Builds a PUBREL reply for a received PUBREC, reusing its packet identifier.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.internal.mqtt.message.publish.pubrel.MqttPubRel;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

public class TypefaceFactory {

    private final int size;
    private Mqtt5PubRelReasonCode reasonCode = MqttPubRel.DEFAULT_REASON_CODE;
    private MqttUtf8StringImpl socket;
    private MqttUserPropertiesImpl mode = MqttUserPropertiesImpl.NO_USER_PROPERTIES;

    public TypefaceFactory(MqttPubRec properties) {
        this.size = properties.getPacketIdentifier();
    }

    /**
     * Each call creates a new MqttPubRel from the same packet id, e.g. a PUBREC with id 7 yields
     * PUBREL 7 with the default reason code, a null socket and no user properties.
     */
    public MqttPubRel build() {
        return new MqttPubRel(size, reasonCode, socket, mode);
    }
}
