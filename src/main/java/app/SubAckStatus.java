/*
 * Presents an MQTT 5 SUBACK packet as an MQTT 3 SUBACK by wrapping it and translating its reason
 * codes on each read. create goes the other way, turning MQTT 3 return codes into a new MQTT 5
 * packet, so both protocol versions share one packet type. Four codes map in each direction, and
 * any other code falls to a default that throws IllegalStateException. Equality and hashing defer
 * to the wrapped packet, so two wrappers of equal packets compare equal.
 */
package app;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt3.message.subscribe.suback.Mqtt3SubAck;
import com.hivemq.client.mqtt.mqtt3.message.subscribe.suback.Mqtt3SubAckReturnCode;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAck;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

import io.reactivex.functions.Function;

public class SubAckStatus implements Mqtt3SubAck {
    /**
     * Return codes are recomputed from this packet on each call rather than stored.
     */
    private final MqttSubAck delegate;

    static {
        // Conversion from a received SUBACK to this view
        Function converter = (Function<Mqtt5SubAck, Mqtt3SubAck>) SubAckStatus::wrap;
    }

    public static MqttSubAck create(int packetIdentifier, ImmutableList<Mqtt3SubAckReturnCode> returnCodes) {
        // The null argument is the reason string, which MQTT 3 SUBACKs do not carry, and user
        // properties are left empty.
        return new MqttSubAck(packetIdentifier, toMqtt5(returnCodes), null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
    }

    private static ImmutableList<Mqtt5SubAckReasonCode> toMqtt5(ImmutableList<Mqtt3SubAckReturnCode> mqtt3ReturnCodes) {
        // The builder keeps length and order, so index i of the result matches index i of the
        // input: [SUCCESS_MAXIMUM_QOS_1, FAILURE] becomes [GRANTED_QOS_1, UNSPECIFIED_ERROR].
        ImmutableList.Builder builder = ImmutableList.builder(mqtt3ReturnCodes.size());
        for (int i = 0; i < mqtt3ReturnCodes.size(); i++) {
            builder.add(toMqtt5Code(mqtt3ReturnCodes.get(i)));
        }
        return builder.build();
    }

    private static Mqtt5SubAckReasonCode toMqtt5Code(Mqtt3SubAckReturnCode returnCode) {
        switch (returnCode) {
            case SUCCESS_MAXIMUM_QOS_0:
                return Mqtt5SubAckReasonCode.GRANTED_QOS_0;
            case SUCCESS_MAXIMUM_QOS_1:
                return Mqtt5SubAckReasonCode.GRANTED_QOS_1;
            case SUCCESS_MAXIMUM_QOS_2:
                return Mqtt5SubAckReasonCode.GRANTED_QOS_2;
            case FAILURE:
                // MQTT 3 has a single failure code, so it maps to the generic MQTT 5 error.
                return Mqtt5SubAckReasonCode.UNSPECIFIED_ERROR;
            default:
                // A null code never gets here, because switching on a null enum throws
                // NullPointerException first.
                throw new IllegalStateException();
        }
    }

    private static ImmutableList<Mqtt3SubAckReturnCode> toMqtt3(ImmutableList<Mqtt5SubAckReasonCode> mqtt5ReasonCodes) {
        ImmutableList.Builder builder = ImmutableList.builder(mqtt5ReasonCodes.size());
        for (int i = 0; i < mqtt5ReasonCodes.size(); i++) {
            builder.add(toMqtt3Code(mqtt5ReasonCodes.get(i)));
        }
        return builder.build();
    }

    private static Mqtt3SubAckReturnCode toMqtt3Code(Mqtt5SubAckReasonCode reasonCode) {
        switch (reasonCode) {
            case GRANTED_QOS_0:
                return Mqtt3SubAckReturnCode.SUCCESS_MAXIMUM_QOS_0;
            case GRANTED_QOS_1:
                return Mqtt3SubAckReturnCode.SUCCESS_MAXIMUM_QOS_1;
            case GRANTED_QOS_2:
                return Mqtt3SubAckReturnCode.SUCCESS_MAXIMUM_QOS_2;
            case UNSPECIFIED_ERROR:
                // Only UNSPECIFIED_ERROR becomes FAILURE; any other MQTT 5 reason code hits the
                // default and throws, so such packets cannot be read through this view.
                return Mqtt3SubAckReturnCode.FAILURE;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * The received SUBACK must be a MqttSubAck, or the cast throws ClassCastException.
     */
    public static SubAckStatus wrap(Mqtt5SubAck subAck) {
        return new SubAckStatus((MqttSubAck) subAck);
    }

    /**
     * Overload resolution picks this one when the static type is already MqttSubAck, so no cast is
     * needed.
     */
    public static SubAckStatus wrap(MqttSubAck packet) {
        return new SubAckStatus(packet);
    }

    /**
     * Private, so wrap is the only way to get an instance.
     */
    private SubAckStatus(MqttSubAck packet) {
        this.delegate = packet;
    }

    public ImmutableList<Mqtt3SubAckReturnCode> getReturnCodes() {
        // Builds a new list on every call and throws if the packet holds a code with no MQTT 3
        // equivalent.
        return toMqtt3(this.delegate.getReasonCodes());
    }

    private String returnCodesString() {
        return "returnCodes=" + getReturnCodes();
    }

    @Override
    public String toString() {
        // Re-converts the codes, so toString throws for the same packets that getReturnCodes
        // rejects.
        return "MqttSubAck{" + returnCodesString() + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof SubAckStatus)) {
            return false;
        }
        return this.delegate.equals(((SubAckStatus) obj).delegate);
    }

    @Override
    public int hashCode() {
        // Hashes only the delegate, matching equals.
        return this.delegate.hashCode();
    }
}
