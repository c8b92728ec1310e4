/*
 * Ties an event loop borrowed from the client config to a one-shot lifecycle held in an atomic
 * state. The constructor acquires the loop; leaving the started state through markDone or cancel
 * releases it, and a failed tryStart releases it too.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientConfig;
import io.netty.channel.EventLoop;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlowWithEventLoop {
  // 0 = new, 1 = started, 2 = done, 3 = cancelled
  private final AtomicInteger state = new AtomicInteger(0);

  private final MqttClientConfig owner;

  protected final EventLoop result;

  public FlowWithEventLoop(final MqttClientConfig owner) {
    this.owner = owner;
    this.result = owner.acquireEventLoop();
  }

  public boolean tryStart() {
    if (this.state.compareAndSet(0, 1)) {
      return true;
    }
    owner.releaseEventLoop();
    return false;
  }

  protected boolean markDone() {
    if (this.state.compareAndSet(1, 2)) {
      owner.releaseEventLoop();
      return true;
    }
    return false;
  }

  public void cancel() {
    // getAndSet marks the flow cancelled from any state, but only a running flow gets onCancel and
    // a release here; one cancelled before starting releases in its later failing tryStart.
    if (this.state.getAndSet(3) == 1) {
      onCancel();
      owner.releaseEventLoop();
    }
  }

  public void dispose() {
    cancel();
  }

  public boolean isCancelled() {
    return state.get() == 3;
  }

  public boolean isDisposed() {
    int state = this.state.get();
    return (state == 2 || state == 3);
  }

  public EventLoop getResult() {
    return result;
  }

  protected void onCancel() {}
}
