package o;

/**
 * Continuation that forwards every result to delegate but reports its own context instead of the
 * delegate's. It offers no stack trace element of its own.
 */
final class TimePickerBindingAdapter$1<T> implements AbsSavedState<T>, getAllNodes {

    private final AbsSavedState<T> delegate;

    private final PoolingContainerListenerHolder context;

    public TimePickerBindingAdapter$1(AbsSavedState<? super T> continuation,
                               PoolingContainerListenerHolder coroutineContext) {
        delegate = (AbsSavedState<T>) continuation;
        context = coroutineContext;
    }

    @Override
    public PoolingContainerListenerHolder getContext() {
        return context;
    }

    @Override
    public getAllNodes getCallerFrame() {
        AbsSavedState<T> continuation = delegate;
        // The delegate is exposed as the caller frame only when it implements getAllNodes;
        // otherwise the frame chain ends here.
        if (continuation instanceof getAllNodes)
            return (getAllNodes) continuation;
        return null;
    }

    @Override
    public void resumeWith(Object object) {
        delegate.resumeWith(object);
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
