/*
 * Helpers that start a client-side disconnect on a Netty channel. Every disconnect overload wraps
 * its cause in an exception, tags the source as CLIENT and passes through fireDisconnect into the
 * library's fireDisconnectEvent. fireEvent instead pushes an event that is already built through
 * the channel's pipeline as a user event.
 */
package app;

import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectEvent;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectUtil;
import com.hivemq.client.internal.mqtt.message.disconnect.MqttDisconnectBuilder;
import com.hivemq.client.mqtt.exceptions.ConnectionClosedException;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5DisconnectException;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import io.netty.channel.Channel;

public final class DisconnectUtil {
    static void fireEvent(final Channel context, final MqttDisconnectEvent event) {
        context.pipeline().fireUserEventTriggered(event);
    }
    
    public static void disconnect(final Channel context, final String s) {
        // In this message-only variant, the text becomes the message of a
        // ConnectionClosedException.
        fireDisconnect(context, new ConnectionClosedException(s), MqttDisconnectSource.CLIENT);
    }
    
    public static void disconnect(final Channel context, final Throwable t) {
        fireDisconnect(context, t, MqttDisconnectSource.CLIENT);
    }
    
    public static void disconnect(final Channel context, final Mqtt5DisconnectReasonCode reasonCode, final String s) {
        // Builds a DISCONNECT message with the reason code and with s as its reason string, and
        // uses s again as the exception message.
        fireDisconnect(context, new Mqtt5DisconnectException(((MqttDisconnectBuilder.Default) ((MqttDisconnectBuilder.Default) new MqttDisconnectBuilder.Default().reasonCode(reasonCode)).reasonString(s)).build(), s), MqttDisconnectSource.CLIENT);
    }
    
    public static void disconnect(final Channel context, final Mqtt5DisconnectReasonCode reasonCode, final Throwable t) {
        // Here the reason string comes from t's message, and t itself goes into the exception
        // alongside the built message.
        fireDisconnect(context, new Mqtt5DisconnectException(((MqttDisconnectBuilder.Default) ((MqttDisconnectBuilder.Default) new MqttDisconnectBuilder.Default().reasonCode(reasonCode)).reasonString(t.getMessage())).build(), t), MqttDisconnectSource.CLIENT);
    }
    
    public static void fireDisconnect(final Channel context, final Throwable t, final MqttDisconnectSource source) {
        // MqttDisconnectEvent's constructor is package-private: the library's own entry builds it and fires it the same way.
        MqttDisconnectUtil.fireDisconnectEvent(context, t, source);
    }
}
