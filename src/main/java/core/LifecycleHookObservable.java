package core;

/**
 * Each downstream subscription subscribes upstream once, through its own LifecycleHookObserver
 * holding both hooks.
 */
public final class LifecycleHookObservable<T> extends UpstreamObservable<T, T> {
    private final ValueHandler<? super CancelHandle> subscribeHook;
    private final ActionHook disposeHook;

    public LifecycleHookObservable(StreamSource<T> upstream, ValueHandler<? super CancelHandle> subscribeHook, ActionHook disposeHook) {
        super(upstream);
        this.subscribeHook = subscribeHook;
        this.disposeHook = disposeHook;
    }

    @Override
    protected void subscribeInternal(StreamObserver<? super T> observer) {
        this.source.subscribe(new LifecycleHookObserver<>(observer, this.subscribeHook, this.disposeHook));
    }
}
