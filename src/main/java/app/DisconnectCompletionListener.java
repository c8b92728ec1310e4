/*
 * Calls the handler's handleDisconnect with the stored channel and disconnect event once a channel
 * operation finishes. The future is never inspected, so the call happens whether the operation
 * succeeded, failed or was cancelled.
 */
package app;

import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectEvent;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

public final class DisconnectCompletionListener implements ChannelFutureListener
{
    public final DisconnectHandler handler;
    public final Channel ctx;
    public final MqttDisconnectEvent event;
    
    public DisconnectCompletionListener(final DisconnectHandler handler, final Channel ctx, final MqttDisconnectEvent event) {
        this.handler = handler;
        this.ctx = ctx;
        this.event = event;
    }
    
    @Override
    public final void operationComplete(final ChannelFuture future) throws Exception {
        this.handler.handleDisconnect(this.ctx, this.event);
    }
}
