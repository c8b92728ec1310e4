/*
 * The constructor keeps its source in the inherited info field, and subscribeActual attaches one
 * SkippingObserver for each subscriber. That observer tests items until the predicate first
 * returns false, then sets done and forwards every later item without testing it. Errors and
 * completion pass straight through, and dispose and isDisposed delegate to the upstream
 * Disposable.
 */
package o;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.disposables.DisposableHelper;

// Drops items while the predicate holds, then passes every following item through.
public final class SkipWhileObservable<T> extends AsyncCallWithInfo<T, T> {
    final Predicate<? super T> predicate;

    public SkipWhileObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.info.subscribe(new SkippingObserver<>(observer, this.predicate));
    }

    static final class SkippingObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final Predicate<? super T> predicate;
        Disposable upstream;
        /**
         * Never reset once set. With the predicate x < 3 and the items 1, 5, 2, the 1 is dropped,
         * while both 5 and 2 pass.
         */
        boolean done;

        SkippingObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second Disposable when one is already stored, so downstream
            // receives onSubscribe once, with this observer as its handle.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                this.downstream.onNext(t);
            } else {
                boolean b;
                // A throwing predicate ends the stream: throwIfFatal rethrows fatal errors, and
                // any other error disposes the upstream before it goes downstream.
                try {
                    b = this.predicate.test(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    this.upstream.dispose();
                    this.downstream.onError(e);
                    return;
                }

                if (!b) {
                    this.done = true;
                    this.downstream.onNext(t);
                }
            }

        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
