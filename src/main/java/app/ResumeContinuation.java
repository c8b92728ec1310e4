package app;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobNode;

final class ResumeContinuation extends JobNode {
    private final Continuation<Unit> continuation;

    public Object invoke(Object p1) {
        // p1 must be a Throwable or null, or the cast fails.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public ResumeContinuation(Continuation<? super Unit> continuation) {
        this.continuation = (Continuation<Unit>) continuation;
    }

    // Resumes on completion, not when cancelling starts.
    @Override
    public boolean getOnCancelling() {
        return false;
    }

    @Override
    public void invoke(Throwable e) {
        Continuation<Unit> target = continuation;
        Result.Companion companion = Result.Companion;
        // Always resumes with a Unit success; the throwable is not passed on.
        // A successful Result is the value itself (Result.constructor-impl cannot be named from Java).
        target.resumeWith(Unit.INSTANCE);
    }
}
