package o;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends ReactiveSource<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public CallableObservable(final Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeObserver(final ReactiveObserver<? super T> observer) {
        final DeferredScalarDisposable<T> deferred = new DeferredScalarDisposable<T>(observer);
        // onSubscribe runs before the callable, so an observer that disposes there prevents the
        // call entirely.
        observer.onSubscribe(deferred);
        if (deferred.isDisposed()) {
            return;
        }
        T v;
        try {
            // A null result becomes a NullPointerException delivered through onError.
            v = (T)NullChecks.requireNonNull(this.callable.call(), "Callable returned null");
        } catch (Throwable t2) {
            // Fatal errors are rethrown. Errors arriving after disposal go to the global hook
            // instead of the observer.
            FatalErrors.throwIfFatal(t2);
            if (!deferred.isDisposed()) {
                observer.onError(t2);
            }
            else {
                ErrorHooks.onError(t2);
            }
            return;
        }
        deferred.complete(v);
    }

    @Override
    public T call() throws Exception {
        return (T)NullChecks.requireNonNull(this.callable.call(), "The callable returned a null value");
    }
}
