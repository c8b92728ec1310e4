package common;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * RxJava 2's ConnectableFlowable shape: attach hands the connection's Disposable to the callback.
 */
public abstract class AwaitingFlowBase<T> extends Flowable<T> {
    public abstract void attach(Consumer<? super Disposable> callback);
}
