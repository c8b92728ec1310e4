package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@NestedScrollView$SavedState
public class MathUtils extends LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3 {

    @NestedScrollView$AccessibilityDelegate
    MathUtils(
            subtractExact connectHandler,
            DatagramSocketWrapper publishHandler,
            getNetworkInfoFromBroadcast pubackHandler,
            ConnectivityManagerCompat$RestrictBackgroundStatus pubrecHandler,
            available pubrelHandler,
            isActiveNetworkMetered pubcompHandler,
            getOption subscribeHandler,
            sendUrgentData unsubscribeHandler,
            LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda1 pingreqHandler,
            multiplyExact disconnectHandler,
            incrementExact authHandler
    ) {
        // Each handler goes into the inherited Instrument array at its MQTT 5 packet type code, so
        // AUTH (code 15) needs at least 16 slots. Codes not set here, such as CONNACK or SUBACK,
        // keep whatever the superclass stored.
        Instrument[Mqtt5MessageType.CONNECT.getCode()] = connectHandler;
        Instrument[Mqtt5MessageType.PUBLISH.getCode()] = publishHandler;
        Instrument[Mqtt5MessageType.PUBACK.getCode()] = pubackHandler;
        Instrument[Mqtt5MessageType.PUBREC.getCode()] = pubrecHandler;
        Instrument[Mqtt5MessageType.PUBREL.getCode()] = pubrelHandler;
        Instrument[Mqtt5MessageType.PUBCOMP.getCode()] = pubcompHandler;
        Instrument[Mqtt5MessageType.SUBSCRIBE.getCode()] = subscribeHandler;
        Instrument[Mqtt5MessageType.UNSUBSCRIBE.getCode()] = unsubscribeHandler;
        Instrument[Mqtt5MessageType.PINGREQ.getCode()] = pingreqHandler;
        Instrument[Mqtt5MessageType.DISCONNECT.getCode()] = disconnectHandler;
        Instrument[Mqtt5MessageType.AUTH.getCode()] = authHandler;
    }

}
