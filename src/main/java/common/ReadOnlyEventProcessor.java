package common;

import io.reactivex.subscribers.SerializedSubscriber;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Written for common/BaseEventProcessor (a copy of RxJava 2's FlowableProcessor),
 * whose toReadOnly wraps a processor in it once: the role of RxJava's package-private
 * SerializedProcessor. Subscribers go to the wrapped processor; the signals given to this wrapper
 * reach the wrapped processor one at a time, through RxJava's SerializedSubscriber.
 */
final class ReadOnlyEventProcessor<T> extends BaseEventProcessor<T> {
    private final BaseEventProcessor<T> actual;
    private final SerializedSubscriber<T> serialized;

    ReadOnlyEventProcessor(BaseEventProcessor<T> actual) {
        this.actual = actual;
        this.serialized = new SerializedSubscriber<T>(actual);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        actual.subscribe(subscriber);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        serialized.onSubscribe(subscription);
    }

    @Override
    public void onNext(T value) {
        serialized.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        serialized.onError(error);
    }

    @Override
    public void onComplete() {
        serialized.onComplete();
    }
}
