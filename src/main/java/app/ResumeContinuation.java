package app;

import kotlin.Result;

final class ResumeContinuation extends CoroutineLambda {
    private final CoroutineContinuation<Unit> continuation;

    @Override
    public Object invoke(Object p1) {
        // p1 must be a Throwable or null, or the cast fails.
        resume((Throwable) p1);
        return Unit.INSTANCE;
    }

    public ResumeContinuation(CoroutineContinuation<? super Unit> continuation) {
        this.continuation = (CoroutineContinuation<Unit>) continuation;
    }

    @Override
    public void resume(Throwable e) {
        CoroutineContinuation<Unit> target = continuation;
        Result.Companion companion = Result.Companion;
        // Always resumes with a Unit success; the throwable is not passed on.
        target.resumeWith(Result.constructor_impl(Unit.INSTANCE));
    }
}
