package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class MessageTypes {

    /**
     * Always returns the CONNECT constant and holds no state.
     */
    public static Mqtt5MessageType connectType() {
        return Mqtt5MessageType.CONNECT;
    }

}
