package o;

/**
 * Forwards only values the predicate accepts. A predicate that throws fails the stream instead of
 * dropping a single value.
 */
public final class FilteredObservable<T> extends UpstreamObservable<T, T> {
    final ValuePredicate<? super T> predicate;

    public FilteredObservable(EventSource<T> source, ValuePredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeDownstream(EventObserver<? super T> observer) {
        source.subscribe(new PredicateObserver(observer, this.predicate));
    }

    static final class PredicateObserver<T> extends FusingObserver<T, T> {
        final ValuePredicate<? super T> predicate;

        PredicateObserver(EventObserver<? super T> actual, ValuePredicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T value) {
            // In fused mode values are pulled through poll, which filters them there. onNext then
            // only signals availability with null.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }
            boolean matches;
            try {
                matches = this.predicate.test(value);
            } catch (Throwable throwable) {
                handleFailure(throwable);
                return;
            }
            if (matches) {
                downstream.onNext(value);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T value;
            // Skips rejected items, so poll returns the next matching value, or null once the
            // queue is empty.
            do {
                value = this.queue.poll();
            } while (value != null && !this.predicate.test(value));
            return value;
        }
    }
}
