/*
 * Arms a one-shot timer on the channel's event loop once a watched channel future succeeds; when
 * it fires, the channel is disconnected with a subclass-chosen reason code, or just closed if no
 * longer active. Subclasses supply the reason code, description and delay. The same instance
 * serves as the future listener and as the scheduled task, and a disconnect event cancels any
 * pending timer.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.MqttConnectionAwareHandler;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectEvent;
import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectUtil;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.concurrent.ScheduledFuture;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class MqttTimeoutInboundHandler extends MqttConnectionAwareHandler
    implements Runnable, ChannelFutureListener {

  private ScheduledFuture<?> scheduled;

  @Override
  public void operationComplete(final ChannelFuture future) throws Exception {
    onComplete((ChannelFuture) future);
  }

  public void onComplete(final ChannelFuture future) throws Exception {
    // With no handler context there is nothing to schedule on or report to, so a late completion
    // is ignored.
    if (ctx == null) {
      return;
    }

    final Throwable cause = future.cause();
    if (cause == null) {
      onSuccess(ctx);
    } else if (!(cause instanceof IOException)) {
      exceptionCaught(ctx, cause);
    }
    // don't propagate an exceptionCaught event in the case the
    // cause of the above failure is an IOException
  }

  protected void onSuccess(final ChannelHandlerContext ctx) {
    schedule(ctx.channel());
  }

  @Override
  public void run() {
    // A timer that fires after the context is gone does nothing.
    if (ctx == null) {
      return;
    }

    final Channel channel = ctx.channel();
    if (channel.isActive()) {
      MqttDisconnectUtil.disconnect(channel, reasonCode(), description());
    } else {
      MqttDisconnectUtil.close(channel, description());
    }
  }

  protected void schedule(final Channel channel) {
    final long delayMillis = delayMillis();
    // A zero or negative delay turns the timeout off and leaves any earlier scheduled reference
    // untouched.
    if (delayMillis > 0) {
      scheduled = channel.eventLoop().schedule(this, delayMillis, TimeUnit.MILLISECONDS);
    }
  }

  protected void cancelSchedule() {
    if (scheduled != null) {
      // Passing false leaves a run that has already started to finish rather than interrupting it.
      scheduled.cancel(false);
      // Clearing the reference makes a second cancelSchedule call a no-op.
      scheduled = null;
    }
  }

  @Override
  protected void onDisconnectEvent(final ChannelHandlerContext ctx, final MqttDisconnectEvent cloneRequired) {
    cancelSchedule();
  }

  protected abstract Mqtt5DisconnectReasonCode reasonCode();

  protected abstract String description();

  protected abstract long delayMillis();
}
