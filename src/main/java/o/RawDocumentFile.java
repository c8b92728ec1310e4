package o;

import kotlin.Result;

import kotlinx.coroutines.TimeoutCancellationException;

public final class RawDocumentFile {
    /**
     * Runs the two-argument block on the caller's thread, then tries to complete the scoped
     * coroutine with its outcome. Returns the suspended marker if the block suspended or
     * completion is still pending.
     */
    public static final <T, R> Object callUndispatched(ScopedCoroutine<? super T> coroutine, R r, ViewDragHelper<? super R, ? super AbsSavedState<? super T>, ? extends Object> viewDragHelper) {
        Object obj;
        try {
            try {
                obj = ((ViewDragHelper) JsonMapConverter.checkFunctionArity(viewDragHelper, 2)).invoke(r, coroutine);
            } catch (Throwable th) {
                // A throw from the block is turned into an exceptional completion rather than
                // escaping here, so tryComplete handles failures and values the same way.
                obj = new ExceptionalCompletion(th, false, 2);
            }
            if (obj == ExploreByTouchHelper.suspendedMarker()) {
                return ExploreByTouchHelper.suspendedMarker();
            }
            Object state = coroutine.tryComplete(obj);
            if (state == CompletionStates.PENDING) {
                return ExploreByTouchHelper.suspendedMarker();
            }
            if (!(state instanceof ExceptionalCompletion)) {
                // A normal completion is unboxed before returning, so the caller never sees the
                // internal completion wrapper.
                return CompletionStates.unbox(state);
            }
            Throwable th2 = ((ExceptionalCompletion) state).cause;
            AbsSavedState<? super T> continuation = coroutine.continuation;
            // Stack recovery runs only when it is enabled and the continuation is a CallFrame.
            // Otherwise the stored cause is rethrown unchanged.
            throw StackRecovery.isEnabled() && (continuation instanceof CallFrame) ? FrameRecovery.recover(th2, (CallFrame) continuation) : th2;
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Behaves like callUndispatched, except for a timeout raised for this very coroutine, which is
     * handled below.
     */
    public static final <T, R> Object callUndispatchedChecked(ScopedCoroutine<? super T> coroutine, R r, ViewDragHelper<? super R, ? super AbsSavedState<? super T>, ? extends Object> viewDragHelper) {
        Object obj;
        try {
            try {
                obj = ((ViewDragHelper) JsonMapConverter.checkFunctionArity(viewDragHelper, 2)).invoke(r, coroutine);
            } catch (Throwable th) {
                obj = new ExceptionalCompletion(th, false, 2);
            }
            if (obj == ExploreByTouchHelper.suspendedMarker()) {
                return ExploreByTouchHelper.suspendedMarker();
            }
            Object state = coroutine.tryComplete(obj);
            if (state == CompletionStates.PENDING) {
                return ExploreByTouchHelper.suspendedMarker();
            }
            if (!(state instanceof ExceptionalCompletion)) {
                return CompletionStates.unbox(state);
            }
            ExceptionalCompletion completion = (ExceptionalCompletion) state;
            Throwable th2 = completion.cause;
            // A timeout raised by this very coroutine is not rethrown; the block's own result decides instead.
            if (!(!(th2 instanceof TimeoutCancellationException) || ((TimeoutCancellationException) th2).coroutine != coroutine)) {
                // After such a timeout, the block's own value wins if the block itself did not
                // fail. If it did fail, its own cause is thrown in place of the timeout.
                if (!(obj instanceof ExceptionalCompletion)) {
                    return obj;
                }
                Throwable th3 = ((ExceptionalCompletion) obj).cause;
                AbsSavedState<? super T> continuation = coroutine.continuation;
                throw StackRecovery.isEnabled() && (continuation instanceof CallFrame) ? FrameRecovery.recover(th3, (CallFrame) continuation) : th3;
            }
            Throwable th4 = completion.cause;
            AbsSavedState<? super T> continuation2 = coroutine.continuation;
            throw StackRecovery.isEnabled() && (continuation2 instanceof CallFrame) ? FrameRecovery.recover(th4, (CallFrame) continuation2) : th4;
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    /**
     * Calls the block directly with the probed continuation and resumes it here only if the block
     * returned without suspending. A suspending block must resume it later.
     */
    public static final <T> void startWith(UnaryFunction<? super AbsSavedState<? super T>, ? extends Object> function, AbsSavedState<? super T> absSavedState) {
        AbsSavedState probed = CreationProbe.probe(absSavedState);
        Object result;
        try {
            result = ((UnaryFunction) JsonMapConverter.checkFunctionArity(function, 1)).invoke(probed);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            // A throw from the block resumes the continuation with a failure result, so the
            // exception never reaches this method's caller.
            probed.resumeWith(Result.constructor_impl(FailureFactory.create(th)));
            return;
        }
        if (result != ExploreByTouchHelper.suspendedMarker()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(Result.constructor_impl(result));
        }
    }

    public static final <R, T> void startWith(ViewDragHelper<? super R, ? super AbsSavedState<? super T>, ? extends Object> viewDragHelper, R r, AbsSavedState<? super T> absSavedState) {
        AbsSavedState probed = CreationProbe.probe(absSavedState);
        Object result;
        try {
            result = ((ViewDragHelper) JsonMapConverter.checkFunctionArity(viewDragHelper, 2)).invoke(r, probed);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            probed.resumeWith(Result.constructor_impl(FailureFactory.create(th)));
            return;
        }
        if (result != ExploreByTouchHelper.suspendedMarker()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Same as startWith, but the continuation's context is installed on the current thread for the
     * duration of the call.
     */
    public static final <T> void startWithContext(UnaryFunction<? super AbsSavedState<? super T>, ? extends Object> function, AbsSavedState<? super T> absSavedState) {
        AbsSavedState probed = CreationProbe.probe(absSavedState);
        Object result;
        try {
            PoolingContainerListenerHolder context = absSavedState.getContext();
            Object previous = ThreadContexts.update(context, (Object) null);
            try {
                result = ((UnaryFunction) JsonMapConverter.checkFunctionArity(function, 1)).invoke(probed);
            } finally {
                // Done in finally so the thread's previous context comes back even when the block
                // throws.
                ThreadContexts.restore(context, previous);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            probed.resumeWith(Result.constructor_impl(FailureFactory.create(th)));
            return;
        }
        if (result != ExploreByTouchHelper.suspendedMarker()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(Result.constructor_impl(result));
        }
    }

    public static final <R, T> void startWithReceiverAndContext(ViewDragHelper<? super R, ? super AbsSavedState<? super T>, ? extends Object> viewDragHelper, R r, AbsSavedState<? super T> absSavedState) {
        AbsSavedState probed = CreationProbe.probe(absSavedState);
        Object result;
        try {
            PoolingContainerListenerHolder context = absSavedState.getContext();
            Object previous = ThreadContexts.update(context, (Object) null);
            try {
                result = ((ViewDragHelper) JsonMapConverter.checkFunctionArity(viewDragHelper, 2)).invoke(r, probed);
            } finally {
                ThreadContexts.restore(context, previous);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            probed.resumeWith(Result.constructor_impl(FailureFactory.create(th)));
            return;
        }
        if (result != ExploreByTouchHelper.suspendedMarker()) {
            Result.Companion companion2 = Result.Companion;
            probed.resumeWith(Result.constructor_impl(result));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked, so the original throwable propagates unwrapped. The
        // RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }
}
