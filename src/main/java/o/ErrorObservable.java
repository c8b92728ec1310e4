/*
 * Flowable that fails each subscriber at once with a Throwable made fresh on every subscription by
 * the supplied Callable.
 */
package o;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

public final class ErrorObservable<T> extends Flowable<T> {
    final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        Throwable th;
        try {
            // A null result makes requireNonNull throw, and that exception is caught and sent to
            // the subscriber in its place.
            th = ObjectHelper.requireNonNull(this.errorSupplier.call(),
                    "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th2) {
            th = th2;
            // Fatal errors are rethrown here and not delivered, while all others reach onError.
            Exceptions.throwIfFatal(th);
        }
        // Gives the subscriber an empty subscription and then signals the error, so no items are
        // ever emitted.
        EmptySubscription.error(th, observer);
    }
}
