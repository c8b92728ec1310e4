/*
 * Wraps a Callable as an Observable that emits the single non-null result and completes, or
 * signals the error the Callable throws. call() exposes the same null-checked value synchronously.
 */
package o;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

public final class CallableSource extends Observable implements Callable {
    final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(Observer observer) {
        DeferredScalarDisposable deferredScalarDisposable = new DeferredScalarDisposable(observer);
        observer.onSubscribe(deferredScalarDisposable);
        // If the observer disposed inside onSubscribe, the callable is never invoked.
        if (!deferredScalarDisposable.isDisposed()) {
            Object requireNonNull;
            try {
                requireNonNull = ObjectHelper.requireNonNull(this.callable.call(), "Callable returned null");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                // A disposed observer must not receive the error, so it goes to the global RxJava
                // error handler instead.
                if (deferredScalarDisposable.isDisposed()) {
                    RxJavaPlugins.onError(th);
                } else {
                    observer.onError(th);
                }
                return;
            }
            // A null result has already been turned into an error above, so only non-null values
            // reach complete.
            deferredScalarDisposable.complete(requireNonNull);
        }
    }

    @Override
    public Object call() throws Exception {
        return ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
    }
}
