/*
 * Runs coroutine blocks directly in the calling thread instead of handing them to a dispatcher.
 * The startWith variants call a suspend block with a continuation registered with the debug
 * probes. They resume it themselves when the block returns without suspending or throws, and the
 * context variants also install the continuation's thread context for the call. The two
 * callUndispatched methods run a block as the body of a ScopeCoroutine and turn its outcome into
 * the coroutine's completion: they return the value or the suspension marker, or throw the
 * failure.
 */
package o;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class UndispatchedKt {
    /**
     * Runs the block with the coroutine itself as its continuation. The result takes one of three
     * paths. It is COROUTINE_SUSPENDED if the block suspended or children are still running. It is
     * the unboxed value if completion succeeded. Otherwise the completion's cause is rethrown
     * after stack-trace recovery against uCont.
     */
    public static final <T, R> Object callUndispatched(ScopeCoroutine<? super T> coroutine, R r, Function2<? super R, ? super Continuation<? super T>, ? extends Object> viewDragHelper) {
        Object obj;
        try {
            try {
                obj = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(viewDragHelper, 2)).invoke(r, coroutine);
            } catch (Throwable th) {
                // A throw from the block becomes a failed completion value, marked as not yet
                // handled, instead of propagating, so the coroutine is still completed through
                // makeCompletingOnce below.
                obj = new CompletedExceptionally(th, false);
            }
            // A block that suspended will complete the coroutine itself when it resumes, so
            // completing it here too would finish it twice.
            if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // Completes the job at most once. The job's returned state, not obj, decides what
            // happens next.
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(obj);
            // Children are still running, so the result is not final. The caller gets the
            // suspension marker and the coroutine resumes uCont once they finish.
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            if (!(state instanceof CompletedExceptionally)) {
                return JobSupportKt.unboxState(state);
            }
            Throwable th2 = ((CompletedExceptionally) state).cause;
            Continuation<? super T> continuation = coroutine.uCont;
            // The cause is rethrown after stack-trace recovery relative to the caller's
            // continuation uCont.
            throw StackTraceRecoveryKt.recoverStackTrace(th2, continuation);
        } catch (Throwable th3) {
            // Every throwable, including the one thrown just above, passes through sneakyThrow and
            // is rethrown unchanged.
            throw sneakyThrow(th3);
        }
    }

    /**
     * Follows the same steps as callUndispatched except for a TimeoutCancellationException raised
     * by this same coroutine. In that case the job's failure is ignored and the block's direct
     * result decides. Example: if the block returned 5 and the job then completed with its own
     * timeout, 5 is returned; if the block itself threw, that throwable is rethrown.
     */
    public static final <T, R> Object callUndispatchedChecked(ScopeCoroutine<? super T> coroutine, R r, Function2<? super R, ? super Continuation<? super T>, ? extends Object> viewDragHelper) {
        Object obj;
        try {
            try {
                obj = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(viewDragHelper, 2)).invoke(r, coroutine);
            } catch (Throwable th) {
                obj = new CompletedExceptionally(th, false);
            }
            if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(obj);
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            if (!(state instanceof CompletedExceptionally)) {
                return JobSupportKt.unboxState(state);
            }
            CompletedExceptionally completion = (CompletedExceptionally) state;
            Throwable th2 = completion.cause;
            // A timeout raised by this very coroutine is not rethrown; the block's own result decides instead.
            if (!(!(th2 instanceof TimeoutCancellationException) || ((TimeoutCancellationException) th2).coroutine != coroutine)) {
                // obj here is the block's raw result, not the job's completion state.
                if (!(obj instanceof CompletedExceptionally)) {
                    return obj;
                }
                Throwable th3 = ((CompletedExceptionally) obj).cause;
                Continuation<? super T> continuation = coroutine.uCont;
                throw StackTraceRecoveryKt.recoverStackTrace(th3, continuation);
            }
            // Any other failure, including a timeout that belongs to a different coroutine, is
            // rethrown just as in callUndispatched.
            Throwable th4 = completion.cause;
            Continuation<? super T> continuation2 = coroutine.uCont;
            throw StackTraceRecoveryKt.recoverStackTrace(th4, continuation2);
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    /**
     * Starts a suspend block in the current thread with no dispatch. The continuation is first
     * wrapped by probeCoroutineCreated for debug tracking, and that wrapper is both what the block
     * receives and what gets resumed.
     */
    public static final <T> void startWith(Function1<? super Continuation<? super T>, ? extends Object> function, Continuation<? super T> absSavedState) {
        Continuation probed = DebugProbesKt.probeCoroutineCreated(absSavedState);
        Object result;
        try {
            result = ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 1)).invoke(probed);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            // A throw from the block resumes the continuation with a failure result, so the
            // exception never reaches this method's caller.
            // A Result is the value itself (Result.constructor-impl cannot be named from Java).
            probed.resumeWith(ResultKt.createFailure(th));
            return;
        }
        // When the block suspends, it owns the later resume of probed, and resuming here as well
        // would resume it twice. Otherwise the returned value is passed straight through as a
        // successful result.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(result);
        }
    }

    /**
     * Same as the one-argument startWith, with r passed to the block as its receiver ahead of the
     * continuation.
     */
    public static final <R, T> void startWith(Function2<? super R, ? super Continuation<? super T>, ? extends Object> viewDragHelper, R r, Continuation<? super T> absSavedState) {
        Continuation probed = DebugProbesKt.probeCoroutineCreated(absSavedState);
        Object result;
        try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(viewDragHelper, 2)).invoke(r, probed);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            // A throw from the block resumes probed with a failure, so the caller never sees the
            // exception.
            probed.resumeWith(ResultKt.createFailure(th));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(result);
        }
    }

    /**
     * Like startWith, but the continuation's context is applied to the current thread for the
     * call, so thread-bound context elements are in effect until the block first suspends or
     * returns.
     */
    public static final <T> void startWithContext(Function1<? super Continuation<? super T>, ? extends Object> function, Continuation<? super T> absSavedState) {
        Continuation probed = DebugProbesKt.probeCoroutineCreated(absSavedState);
        Object result;
        try {
            CoroutineContext context = absSavedState.getContext();
            // The returned previous state must be handed back to restoreThreadContext, and the
            // finally below does so.
            Object previous = ThreadContextKt.updateThreadContext(context, (Object) null);
            try {
                result = ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 1)).invoke(probed);
            } finally {
                // Runs even when the block throws, so the thread's state is restored before the
                // failure is delivered to probed.
                ThreadContextKt.restoreThreadContext(context, previous);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            probed.resumeWith(ResultKt.createFailure(th));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(result);
        }
    }

    /**
     * Combines the receiver form of startWith with the thread-context handling of
     * startWithContext.
     */
    public static final <R, T> void startWithReceiverAndContext(Function2<? super R, ? super Continuation<? super T>, ? extends Object> viewDragHelper, R r, Continuation<? super T> absSavedState) {
        Continuation probed = DebugProbesKt.probeCoroutineCreated(absSavedState);
        Object result;
        try {
            // The context comes from the original continuation rather than the probe wrapper.
            CoroutineContext context = absSavedState.getContext();
            Object previous = ThreadContextKt.updateThreadContext(context, (Object) null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(viewDragHelper, 2)).invoke(r, probed);
            } finally {
                ThreadContextKt.restoreThreadContext(context, previous);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            probed.resumeWith(ResultKt.createFailure(th));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(result);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased at runtime, so the cast checks nothing and any throwable, checked or not, is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (E) thrown;
    }
}
