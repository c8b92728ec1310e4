package o;

import kotlin.Result;

public final class CoroutineStarter {
    /**
     * Creates the coroutine for block and wraps it with intercepted. It then starts the coroutine
     * by resuming with UnitValue.INSTANCE, and completion is handed to the created coroutine.
     */
    public static final <T> void startCoroutine(UnaryFunction<? super Resumable<? super T>, ? extends Object> block, Resumable<? super T> completion) {
        Resumable<?> cont = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(block, completion));
        Result.Companion companion = Result.Companion;
        cont.resumeWith(Result.constructor_impl(UnitValue.INSTANCE));
    }

    /**
     * Same as above, with receiver passed on to block.
     */
    public static final <R, T> void startCoroutine(BinaryFunction<? super R, ? super Resumable<? super T>, ? extends Object> block, R receiver, Resumable<? super T> completion) {
        Resumable<?> cont = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;
        cont.resumeWith(Result.constructor_impl(UnitValue.INSTANCE));
    }
}
