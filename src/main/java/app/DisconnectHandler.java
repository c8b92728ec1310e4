package app;

import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectEvent;

import io.netty.channel.Channel;

/**
 * Written for its caller app/DisconnectCompletionListener (a copy of the listener
 * HiveMQ's MqttDisconnectHandler adds to the DISCONNECT write, whose handling method is private
 * there): handles a disconnect of the channel once the write has completed.
 */
public interface DisconnectHandler {
    void handleDisconnect(Channel channel, MqttDisconnectEvent event);
}
