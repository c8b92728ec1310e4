/*
 * Subscription defaults: QoS is exactly-once, and retained messages are sent when subscribing.
 */
package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

public interface MqttDefaults
{
    public static final MqttQos DEFAULT_QOS = MqttQos.EXACTLY_ONCE;
    public static final Mqtt5RetainHandling DEFAULT_RETAIN_HANDLING = Mqtt5RetainHandling.SEND;
}
