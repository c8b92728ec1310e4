package o;

/**
 * Presents a StreamSource as a StreamPublisher. Each subscriber gets its own wrapper and its own
 * subscription to the source.
 */
public final class ObserverWrapper<T> extends StreamPublisher<T> {
    private final StreamSource<T> source;

    // Forwards every item downstream; requests are ignored because the source has no backpressure.
    static final class ObserverSubscriber<T> implements StreamObserver<T>, StreamSubscription {
        final StreamSubscriber<? super T> downstream;
        StreamDisposable upstream;

        ObserverSubscriber(StreamSubscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(StreamDisposable d) {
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

    public ObserverWrapper(StreamSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> s) {
        this.source.subscribe(new ObserverSubscriber<>(s));
    }
}
