package o;

import java.util.logging.Level;

/**
 * Simple implementation of an {@link EventConsumer}.
 *
 * <p>Events are queued up and later dispatched.
 */
final class EventQueueRunner implements Runnable, EventConsumer {

  private final EventProvider provider;
  private final EventQueue queue;

  private volatile boolean running;

  EventQueueRunner(EventProvider provider) {
    this.provider = provider;
    this.queue = new EventQueue();
  }

  @Override public void consume(Dispatcher dispatcher, Object eventValue) {
    final QueuedEvent event = QueuedEvent.create(dispatcher, eventValue);
    synchronized (this) {
      queue.add(event);
      // At most one run() is scheduled at a time; while it runs, consume only enqueues.
      if (!running) {
        running = true;
        provider.executor().execute(this);
      }
    }
  }

  @Override public void run() {
    try {
      while (true) {
        // Waits with a timeout of 1000 before checking under the lock whether to stop.
        QueuedEvent event = queue.poll(1000);
        if (event == null) {
          // Check again under the lock so a concurrent consume() sees the final state
          synchronized (this) {
            event = queue.pollNow();
            if (event == null) {
              running = false;
              return;
            }
          }
        }
        provider.dispatch(event);
      }
    } catch (InterruptedException e) {
      provider.logger().log(
          Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
    } finally {
      // Also runs after interruption or an exception from dispatch, so the next consume schedules
      // a new run.
      running = false;
    }
  }
}
