package o;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToObservable;
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable;

import java.util.Objects;

public final class ObservableSourceBridge {

    // Subscribes the observer directly when the source is a scalar supplier; returns false otherwise.
    public static <T> boolean completableBridge(Object source, getInitialTextAfterCursor<? super T, ? extends setToIndex> mapper, setCurrentItemIndex observer) {
        // Any other kind of source returns false without touching the observer.
        if (!(source instanceof createPathInterpolator)) {
            return false;
        }
        setToIndex result = null;
        try {
            Object value = ((createPathInterpolator) source).get();
            // A null value from the supplier skips the mapper and completes the observer empty.
            if (value != null) {
                result = Objects.requireNonNull(mapper.apply((T) value), "The mapper returned a null CompletableSource");
            }
        } catch (Throwable th) {
            AccessibilityWindowInfoCompat$Api21Impl.InstrumentAction(th);
            // A failure from get or from the mapper, including a null mapper result, reaches the
            // observer as an error. True is still returned because the source was handled.
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (result == null) {
            EmptyDisposable.complete(observer);
        } else {
            result.InstrumentAction(observer);
        }
        return true;
    }

    /**
     * This is the same scalar shortcut as completableBridge, for a mapper yielding a MaybeSource.
     * The observer is wrapped by MaybeToObservable.create before subscribing.
     */
    public static <T, R> boolean maybeBridge(Object source, getInitialTextAfterCursor<? super T, ? extends AccessibilityRecordCompat$Api16Impl<? extends R>> mapper, AccessibilityViewCommand$MoveAtGranularityArguments<? super R> observer) {
        if (!(source instanceof createPathInterpolator)) {
            return false;
        }
        AccessibilityRecordCompat$Api16Impl result = null;
        try {
            Object value = ((createPathInterpolator) source).get();
            if (value != null) {
                result = Objects.requireNonNull(mapper.apply((T) value), "The mapper returned a null MaybeSource");
            }
        } catch (Throwable th) {
            AccessibilityWindowInfoCompat$Api21Impl.InstrumentAction(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (result == null) {
            EmptyDisposable.complete(observer);
        } else {
            result.$values(MaybeToObservable.create(observer));
        }
        return true;
    }

    /**
     * This is the same scalar shortcut for a mapper yielding a SingleSource. The observer is
     * wrapped by SingleToObservable.create before subscribing.
     */
    public static <T, R> boolean singleBridge(Object source, getInitialTextAfterCursor<? super T, ? extends getColumn<? extends R>> mapper, AccessibilityViewCommand$MoveAtGranularityArguments<? super R> observer) {
        if (!(source instanceof createPathInterpolator)) {
            return false;
        }
        getColumn result = null;
        try {
            Object value = ((createPathInterpolator) source).get();
            if (value != null) {
                result = Objects.requireNonNull(mapper.apply((T) value), "The mapper returned a null SingleSource");
            }
        } catch (Throwable th) {
            AccessibilityWindowInfoCompat$Api21Impl.InstrumentAction(th);
            EmptyDisposable.error(th, observer);
            return true;
        }
        if (result == null) {
            EmptyDisposable.complete(observer);
        } else {
            result.$values(SingleToObservable.create(observer));
        }
        return true;
    }
}
