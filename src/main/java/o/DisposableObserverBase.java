package o;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements StreamObserver<T>, DisposableToken {
    final AtomicReference<DisposableToken> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(DisposableToken s) {
        // Only a single upstream is meant to be stored. The class is passed on for reporting.
        UpstreamHelper.setOnce(this.upstream, s, getClass());
    }

    @Override
    public final boolean isDisposed() {
        // This is false before onSubscribe and true once the DISPOSED marker is stored.
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        // This can be called more than once, and also before onSubscribe.
        DisposableHelper.dispose(this.upstream);
    }
}
