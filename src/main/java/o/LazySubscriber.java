/*
 * Coroutine whose block is built from transform with this object as both receiver scope and
 * completion, so the block's result completes this coroutine.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Created inactive; the block only starts once the coroutine is started.
final class LazySubscriber extends ActionMenuViewBindingAdapter {
    private final Continuation<Unit> subscription;

    public LazySubscriber(CoroutineContext actual, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> transform) {
        super(actual, false);
        this.subscription = IntrinsicsKt.createCoroutineUnintercepted(transform, this, (Continuation) this);
    }

    @Override
    protected void onStart() {
        // createCoroutineUnintercepted only built the continuation; it first runs here, through
        // CallbackStarter.startCancellable.
        CallbackStarter.startCancellable(this.subscription, (Continuation) this);
    }
}
