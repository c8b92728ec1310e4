/*
 * Base class for Flowable operators that wrap a required upstream source.
 */
package o;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class SourceObservable<T, R> extends Flowable<R> {
    protected final Flowable<T> source;

    public SourceObservable(Flowable<T> observable) {
        // A null source fails here at construction time, not when someone subscribes.
        this.source = ObjectHelper.requireNonNull(observable, "source is null");
    }
}
