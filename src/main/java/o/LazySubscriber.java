package o;

// Created inactive; the block only starts once the coroutine is started.
final class LazySubscriber extends BaseCoroutine {
    private final ResumeCallback<VoidResult> subscription;

    public LazySubscriber(ExecutionContext actual, SuspendBlock<? super TaskScope, ? super ResumeCallback<? super VoidResult>, ? extends Object> transform) {
        super(actual, false);
        // The callback is built once here, with this coroutine passed as both scope and callback.
        // onStart only launches it.
        this.subscription = ResumeCallbacks.create(transform, this, (ResumeCallback) this);
    }

    @Override
    protected void onStart() {
        CallbackStarter.startCancellable(this.subscription, (ResumeCallback) this);
    }
}
