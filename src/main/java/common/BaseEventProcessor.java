/*
 * Abstract Reactive Streams processor that is both a Flowable source and a subscriber; toReadOnly
 * hands out a ReadOnlyEventProcessor wrapper around it.
 */
package common;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Processor;

public abstract class BaseEventProcessor<T> extends Flowable<T> implements Processor<T, T>,
    FlowableSubscriber<T> {
  // Wraps this processor unless it is already wrapped.
  public final BaseEventProcessor<T> toReadOnly() {
    return (BaseEventProcessor)(this instanceof ReadOnlyEventProcessor ? this : new ReadOnlyEventProcessor(this));
  }
}
