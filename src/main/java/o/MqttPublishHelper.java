package o;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class MqttPublishHelper {

    // Reads Mqtt5Publish's static field so that class is initialized along with this one
    static {
        MqttQos qos = Mqtt5Publish.DEFAULT_QOS;
    }

    /**
     * Always reports PUBLISH as the message type, whatever the state.
     */
    public static Mqtt5MessageType getType() {
        return Mqtt5MessageType.PUBLISH;
    }
}
