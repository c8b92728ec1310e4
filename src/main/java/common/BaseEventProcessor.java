package common;

public abstract class BaseEventProcessor<T> extends EventSource<T> implements EventProcessor<T, T>,
    EventSubscriber<T> {
  // Wraps this processor unless it is already wrapped.
  public final BaseEventProcessor<T> toReadOnly() {
    // Calling this on its own result returns that same object, never a nested wrapper.
    return (BaseEventProcessor)(this instanceof ReadOnlyEventProcessor ? this : new ReadOnlyEventProcessor(this));
  }
}
