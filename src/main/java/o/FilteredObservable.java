/*
 * RxJava operator that passes on only the items that satisfy a predicate. Subscribing wraps the
 * downstream observer in a PredicateObserver and subscribes it to the source held in info. In
 * normal mode onNext tests each item; in fused mode downstream pulls items through poll, which
 * drops the ones that fail.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class FilteredObservable<T> extends AsyncCallWithInfo<T, T> {
    final Predicate<? super T> predicate;

    public FilteredObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        info.subscribe(new PredicateObserver(observer, this.predicate));
    }

    static final class PredicateObserver<T> extends BasicFuseableObserver<T, T> {
        final Predicate<? super T> predicate;

        PredicateObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T value) {
            // A non-zero sourceMode means fused: null only signals downstream to drain via poll,
            // where filtering happens.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }
            boolean matches;
            try {
                matches = this.predicate.test(value);
            } catch (Throwable throwable) {
                // A throwing predicate ends the stream with an error through fail.
                fail(throwable);
                return;
            }
            if (matches) {
                downstream.onNext(value);
            }
        }

        @Override
        public int requestFusion(int mode) {
            // The predicate runs inside poll, so fusion is allowed except across a thread
            // boundary.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            T value;
            do {
                // Keeps pulling until an item matches or the queue is empty and returns null.
                value = this.qd.poll();
            } while (value != null && !this.predicate.test(value));
            return value;
        }
    }
}
