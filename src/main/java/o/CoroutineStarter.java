/*
 * Starts a suspending lambda as a new coroutine and delivers its result or exception to
 * completion.
 */
package o;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter {
    public static final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> completion) {
        // intercepted sends the first resume through the interceptor in completion's context, such
        // as a dispatcher, so the body starts wherever that interceptor runs it.
        Continuation<?> cont = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, completion));
        Result.Companion companion = Result.Companion;
        cont.resumeWith(Unit.INSTANCE); // Result.constructor-impl(Unit) is Unit itself
    }

    /**
     * Same start, with receiver given to block as its receiver argument.
     */
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Continuation<?> cont = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;
        cont.resumeWith(Unit.INSTANCE); // Result.constructor-impl(Unit) is Unit itself
    }
}
