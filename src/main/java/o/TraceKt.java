package o;

import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class TraceKt extends ChannelContextHandler
    implements Runnable, ViewCompat$Api29Impl {

  private ScheduledTask<?> scheduled;

  @Override
  public void operationComplete(final OperationFuture future) throws Exception {
    onComplete((ChannelOperationFuture) future);
  }

  public void onComplete(final ChannelOperationFuture future) throws Exception {
    // Without a handler context there is nothing to schedule or report, so the completion is
    // dropped.
    if (context == null) {
      return;
    }

    final Throwable cause = future.cause();
    if (cause == null) {
      // Success starts the delayed run() through schedule.
      onSuccess(context);
    } else if (!(cause instanceof IOException)) {
      exceptionCaught(context, cause);
    }
    // don't propagate an exceptionCaught event in the case the
    // cause of the above failure is an IOException
  }

  protected void onSuccess(final ViewCompat$Api31Impl ctx) {
    schedule(ctx.channel());
  }

  @Override
  public void run() {
    if (context == null) {
      return;
    }

    final ViewCompat$Api23Impl channel = context.channel();
    // An active channel is disconnected with reasonCode(); an inactive one can only be closed.
    if (channel.isActive()) {
      ChannelCloser.disconnect(channel, reasonCode(), description());
    } else {
      ChannelCloser.close(channel, description());
    }
  }

  protected void schedule(final ViewCompat$Api23Impl channel) {
    final long delayMillis = delayMillis();
    // A delay of zero or less schedules nothing and leaves scheduled as it was.
    if (delayMillis > 0) {
      // run() fires on the channel's own event loop after the delay.
      scheduled = channel.eventLoop().schedule(this, delayMillis, TimeUnit.MILLISECONDS);
    }
  }

  protected void cancelSchedule() {
    if (scheduled != null) {
      // Cancelled without interrupting, then cleared so a second call does nothing.
      scheduled.cancel(false);
      scheduled = null;
    }
  }

  @Override
  protected void onClose(final ViewCompat$Api31Impl ctx, final LocaleListCompat cloneRequired) {
    // Closing drops any pending run(), so it cannot act on a closed channel.
    cancelSchedule();
  }

  protected abstract Mqtt5DisconnectReasonCode reasonCode();

  protected abstract String description();

  protected abstract long delayMillis();
}
