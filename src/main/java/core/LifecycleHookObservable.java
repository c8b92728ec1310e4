/*
 * Wraps an upstream observable so that each subscriber gets its own DisposableLambdaObserver,
 * which passes the upstream disposable to subscribeHook on subscription and runs disposeHook when
 * the subscriber disposes.
 */
package core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.DisposableLambdaObserver;
import o.AsyncCallWithInfo;

public final class LifecycleHookObservable<T> extends AsyncCallWithInfo<T, T> {
    private final Consumer<? super Disposable> subscribeHook;
    private final Action disposeHook;

    public LifecycleHookObservable(ObservableSource<T> upstream, Consumer<? super Disposable> subscribeHook, Action disposeHook) {
        super(upstream);
        this.subscribeHook = subscribeHook;
        this.disposeHook = disposeHook;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // A new wrapper is built on every subscription, so the hooks fire once per subscriber.
        this.info.subscribe(new DisposableLambdaObserver<>(observer, this.subscribeHook, this.disposeHook));
    }
}
