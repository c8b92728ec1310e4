/*
 * Each of three static helpers lets an operator that maps source values to a Completable, Maybe or
 * Single source skip subscribing when the source is a Supplier. The helper reads the supplier
 * once, applies the mapper and subscribes the observer to the mapped source. It returns false when
 * the source is not a Supplier, so the caller takes its usual path, and true once the observer has
 * been dealt with. A null supplied value completes the observer with no item. A throw from the
 * supplier or the mapper, or a null returned by the mapper, reaches the observer as an error.
 */
package o;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToObservable;
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable;

import java.util.Objects;

public final class ObservableSourceBridge {

    // Subscribes the observer directly when the source is a scalar supplier; returns false otherwise.
    public static <T> boolean completableBridge(Object source, Function<? super T, ? extends CompletableSource> mapper, CompletableObserver observer) {
        if (!(source instanceof Supplier)) {
            return false;
        }
        CompletableSource result = null;
        try {
            // get is called exactly once per subscription, and its result decides between
            // completing empty and mapping.
            Object value = ((Supplier) source).get();
            if (value != null) {
                // A null from the mapper makes requireNonNull throw, which the catch below turns
                // into an error for the observer.
                result = Objects.requireNonNull(mapper.apply((T) value), "The mapper returned a null CompletableSource");
            }
        } catch (Throwable th) {
            // Fatal errors are rethrown rather than delivered, and the observer gets no signal in
            // that case.
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (result == null) {
            // Completing empty here is how a null supplied value is reported.
            EmptyDisposable.complete(observer);
        } else {
            result.subscribe(observer);
        }
        return true;
    }

    public static <T, R> boolean maybeBridge(Object source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, Observer<? super R> observer) {
        if (!(source instanceof Supplier)) {
            return false;
        }
        MaybeSource result = null;
        try {
            Object value = ((Supplier) source).get();
            if (value != null) {
                result = Objects.requireNonNull(mapper.apply((T) value), "The mapper returned a null MaybeSource");
            }
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (result == null) {
            EmptyDisposable.complete(observer);
        } else {
            // The Maybe's success, completion or error is forwarded to the Observer through an
            // adapter.
            result.subscribe(MaybeToObservable.create(observer));
        }
        return true;
    }

    public static <T, R> boolean singleBridge(Object source, Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer) {
        if (!(source instanceof Supplier)) {
            return false;
        }
        SingleSource result = null;
        try {
            Object value = ((Supplier) source).get();
            if (value != null) {
                result = Objects.requireNonNull(mapper.apply((T) value), "The mapper returned a null SingleSource");
            }
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (result == null) {
            EmptyDisposable.complete(observer);
        } else {
            // The Single's success or error is forwarded to the Observer through an adapter.
            result.subscribe(SingleToObservable.create(observer));
        }
        return true;
    }
}
