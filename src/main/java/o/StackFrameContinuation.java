/*
 * Forwards every resume to a wrapped continuation but reports its own fixed coroutine context
 * instead of the wrapped one's. It joins the debug stack-frame chain through the wrapped
 * continuation.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

final class StackFrameContinuation<T> implements Continuation<T>, CoroutineStackFrame {

    private final Continuation<T> delegate;

    private final CoroutineContext context;

    public StackFrameContinuation(Continuation<? super T> continuation,
                               CoroutineContext coroutineContext) {
        // An unchecked cast from a continuation of a supertype of T; the delegate only ever
        // receives results, so handing it a T always fits.
        delegate = (Continuation<T>) continuation;
        context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = delegate;
        // The delegate is exposed as the caller frame only when it implements CoroutineStackFrame;
        // otherwise the frame chain ends here.
        if (continuation instanceof CoroutineStackFrame)
            return (CoroutineStackFrame) continuation;
        return null;
    }

    @Override
    public void resumeWith(Object object) {
        delegate.resumeWith(object);
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // This wrapper adds no stack trace element of its own.
        return null;
    }
}
