package o;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;
import io.reactivex.disposables.Disposable;

/**
 * Presents a Observable as a Flowable. Each subscriber gets its own wrapper and its own
 * subscription to the source.
 */
public final class ObserverWrapper<T> extends Flowable<T> {
    private final Observable<T> source;

    // Forwards every item downstream; requests are ignored because the source has no backpressure.
    static final class ObserverSubscriber<T> implements Observer<T>, Subscription {
        final Subscriber<? super T> downstream;
        Disposable upstream;

        ObserverSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored before notifying downstream, so a cancel made inside downstream's onSubscribe
            // can dispose it.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
            // Cancelling disposes the source subscription.
            this.upstream.dispose();
        }
    }

    public ObserverWrapper(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        this.source.subscribe(new ObserverSubscriber<>(s));
    }
}
