/*
 * Registers the MQTT 5 encoders in the inherited encoders array, indexed by each message type's
 * code, so a lookup by type code finds the matching encoder. It is built once as an injected
 * singleton, with every encoder supplied through the constructor.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoders;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttPingReqEncoder;
import com.hivemq.client.internal.mqtt.codec.encoder.mqtt5.*;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Mqtt5MessageEncoders extends MqttMessageEncoders {

    @Inject
    Mqtt5MessageEncoders(
            Mqtt5ConnectEncoder connectHandler,
            Mqtt5PublishEncoder publishHandler,
            Mqtt5PubAckEncoder pubackHandler,
            Mqtt5PubRecEncoder pubrecHandler,
            Mqtt5PubRelEncoder pubrelHandler,
            Mqtt5PubCompEncoder pubcompHandler,
            Mqtt5SubscribeEncoder subscribeHandler,
            Mqtt5UnsubscribeEncoder unsubscribeHandler,
            MqttPingReqEncoder pingreqHandler,
            Mqtt5DisconnectEncoder disconnectHandler,
            Mqtt5AuthEncoder authHandler
    ) {
        // Only packet types a client sends are filled in. CONNACK, SUBACK, UNSUBACK and PINGRESP,
        // which MQTT 5 servers send, get no entry here. Example: PUBLISH has code 3, so
        // publishHandler goes into slot 3.
        encoders[Mqtt5MessageType.CONNECT.getCode()] = connectHandler;
        encoders[Mqtt5MessageType.PUBLISH.getCode()] = publishHandler;
        encoders[Mqtt5MessageType.PUBACK.getCode()] = pubackHandler;
        encoders[Mqtt5MessageType.PUBREC.getCode()] = pubrecHandler;
        encoders[Mqtt5MessageType.PUBREL.getCode()] = pubrelHandler;
        encoders[Mqtt5MessageType.PUBCOMP.getCode()] = pubcompHandler;
        encoders[Mqtt5MessageType.SUBSCRIBE.getCode()] = subscribeHandler;
        encoders[Mqtt5MessageType.UNSUBSCRIBE.getCode()] = unsubscribeHandler;
        encoders[Mqtt5MessageType.PINGREQ.getCode()] = pingreqHandler;
        encoders[Mqtt5MessageType.DISCONNECT.getCode()] = disconnectHandler;
        encoders[Mqtt5MessageType.AUTH.getCode()] = authHandler;
    }

}
