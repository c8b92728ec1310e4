package app;

import com.hivemq.client.mqtt.exceptions.ConnectionClosedException;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5DisconnectException;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

/**
 * Every disconnect goes out as a DisconnectEvent on the pipeline's user-event path. All overloads
 * except fireDisconnect mark the source as CLIENT.
 */
public final class DisconnectUtil {
    static void fireEvent(final ChannelContext context, final DisconnectEvent event) {
        context.pipeline().fireUserEventTriggered(event);
    }
    
    public static void disconnect(final ChannelContext context, final String s) {
        fireDisconnect(context, new ConnectionClosedException(s), MqttDisconnectSource.CLIENT);
    }
    
    public static void disconnect(final ChannelContext context, final Throwable t) {
        fireDisconnect(context, t, MqttDisconnectSource.CLIENT);
    }
    
    public static void disconnect(final ChannelContext context, final Mqtt5DisconnectReasonCode reasonCode, final String s) {
        // The same string is both the DISCONNECT reason string and the exception message.
        fireDisconnect(context, new Mqtt5DisconnectException(((DisconnectBuilders.Builder) ((DisconnectBuilders.Builder) new DisconnectBuilders.Builder().reasonCode(reasonCode)).reasonString(s)).build(), s), MqttDisconnectSource.CLIENT);
    }
    
    public static void disconnect(final ChannelContext context, final Mqtt5DisconnectReasonCode reasonCode, final Throwable t) {
        // The reason string comes from t.getMessage(), so it is null when the throwable has no
        // message.
        fireDisconnect(context, new Mqtt5DisconnectException(((DisconnectBuilders.Builder) ((DisconnectBuilders.Builder) new DisconnectBuilders.Builder().reasonCode(reasonCode)).reasonString(t.getMessage())).build(), t), MqttDisconnectSource.CLIENT);
    }
    
    /**
     * This is the only entry point that lets the caller choose a source other than CLIENT.
     */
    public static void fireDisconnect(final ChannelContext context, final Throwable t, final MqttDisconnectSource source) {
        fireEvent(context, new DisconnectEvent(t, source));
    }
}
