/*
 * Wraps a Callable as a one-value Observable: each subscription runs the callable once and emits
 * its non-null result then completes, or signals the error; call() runs the same callable
 * directly.
 */
package o;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends Observable<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public CallableObservable(final Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        final DeferredScalarDisposable<T> deferred = new DeferredScalarDisposable<T>(observer);
        // The disposable reaches the observer before the callable runs, so a disposal made inside
        // onSubscribe skips the call entirely.
        observer.onSubscribe(deferred);
        if (deferred.isDisposed()) {
            return;
        }
        T v;
        try {
            v = (T)ObjectHelper.requireNonNull(this.callable.call(), "Callable returned null");
        } catch (Throwable t2) {
            Exceptions.throwIfFatal(t2);
            if (!deferred.isDisposed()) {
                observer.onError(t2);
            }
            else {
                // A disposed observer must get no more events, so the error goes to the global
                // plugin handler instead.
                RxJavaPlugins.onError(t2);
            }
            return;
        }
        deferred.complete(v);
    }

    @Override
    public T call() throws Exception {
        return (T)ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
    }
}
