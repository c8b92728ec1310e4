/*
 * Wraps a caller's continuation in a job, so a block can run as a child of the surrounding job and
 * give its final result back to that caller. Once the job's state is settled, the library calls
 * afterCompletion or afterResume. Both turn that state into a Result with recoverResult before
 * resuming the stored continuation, so a failure reaches the caller as an exception.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class ContinuationWrapper<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
    public final Continuation<T> continuation;

    public ContinuationWrapper(CoroutineContext context, Continuation<? super T> continuation) {
        // The two true flags ask the base class to attach to a parent job found in the context and
        // to start in the active state.
        super(context, true, true);
        this.continuation = (Continuation<T>) continuation;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> resumable = this.continuation;
        // Only a continuation that is itself a stack frame can be linked; otherwise the chain of
        // frames ends at this wrapper.
        return resumable instanceof CoroutineStackFrame ? (CoroutineStackFrame) resumable : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }

    public final Job getParentTask() {
        ChildHandle link = getParentHandle$kotlinx_coroutines_core();
        // The handle is null when this job was never attached to a parent, and then no parent is
        // reported.
        if (link != null) {
            return link.getParent();
        }
        return null;
    }

    @Override
    protected void afterCompletion(Object state) {
        // Resumes through the continuation's interceptor with cancellation checks, so the caller
        // continues on its own dispatcher rather than on the thread that completed this job.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.continuation), CompletionStateKt.recoverResult(state, this.continuation));
    }

    @Override
    protected void afterResume(Object state) {
        Continuation<T> resumable = this.continuation;
        // Resumes the caller directly on the current thread, with no dispatch step.
        resumable.resumeWith(CompletionStateKt.recoverResult(state, resumable));
    }
}
