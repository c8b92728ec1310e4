/*
 * Builds an MqttPubRec that answers the MqttStatefulPublish given at construction. The PubRec
 * reuses that publish's packet identifier. The reason code starts as
 * MqttPubRec.DEFAULT_REASON_CODE and the user properties start as NO_USER_PROPERTIES.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

public class FontRequestBuilder {
    private Mqtt5PubRecReasonCode reasonCode = MqttPubRec.DEFAULT_REASON_CODE;
    private MqttUtf8StringImpl tagSocket;
    private MqttUserPropertiesImpl target = MqttUserPropertiesImpl.NO_USER_PROPERTIES;
    private final MqttStatefulPublish fontSync;

    public FontRequestBuilder(MqttStatefulPublish requestId) {
        this.fontSync = requestId;
    }

    public MqttStatefulPublish getFontSync() {
        return this.fontSync;
    }

    /**
     * Each call creates a new MqttPubRec from the current field values, so repeated calls give
     * equal but separate messages.
     */
    public MqttPubRec build() {
        return new MqttPubRec(this.fontSync.getPacketIdentifier(), this.reasonCode, this.tagSocket, this.target);
    }
}
