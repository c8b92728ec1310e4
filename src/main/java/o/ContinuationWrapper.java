package o;

public class ContinuationWrapper<T> extends ContinuationBase<T> implements DebugFrame {
    public final Resumable<T> continuation;

    public ContinuationWrapper(ExecutionContext context, Resumable<? super T> continuation) {
        super(context, true, true);
        this.continuation = (Resumable<T>) continuation;
    }

    /**
     * Exposes the wrapped continuation as the caller frame only when it is itself a DebugFrame;
     * otherwise the frame chain ends here.
     */
    @Override
    public final DebugFrame getCallerFrame() {
        Resumable<T> resumable = this.continuation;
        return resumable instanceof DebugFrame ? (DebugFrame) resumable : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected final boolean isScoped() {
        return true;
    }

    public final TaskHandle getParentTask() {
        ChildLink link = getChildLink();
        if (link != null) {
            return link.getParentTask();
        }
        return null;
    }

    /**
     * Completion goes through the intercepted continuation, while onResume calls resumeWith
     * directly; both first pass the state through ResultRecovery.recover.
     */
    @Override
    protected void onComplete(Object state) {
        ResumeDispatch.resumeCancellable(Interception.intercept(this.continuation), ResultRecovery.recover(state, this.continuation), null, 2);
    }

    @Override
    protected void onResume(Object state) {
        Resumable<T> resumable = this.continuation;
        resumable.resumeWith(ResultRecovery.recover(state, resumable));
    }
}
