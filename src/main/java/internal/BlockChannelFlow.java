/*
 * Adapts a suspending producer block into a channel-backed flow: when the flow is collected, the
 * block runs with a producer scope, and whatever it sends becomes the flow's elements. The
 * ChannelFlow base keeps the context, the buffer capacity i and the overflow policy.
 */
package internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

class BlockChannelFlow<T> extends ChannelFlow<T> {
    private final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    public BlockChannelFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block, CoroutineContext executionContext, int i, BufferOverflow bufferOverflow) {
        super(executionContext, i, bufferOverflow);
        this.block = (Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlow
    protected ChannelFlow<T> create(CoroutineContext executionContext, int i, BufferOverflow bufferOverflow) {
        // Fusion with operators such as buffer or flowOn yields a fresh instance that shares the
        // same block but carries the merged context, capacity and overflow settings.
        return new BlockChannelFlow(this.block, executionContext, i, bufferOverflow);
    }

    @Override
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlow
    protected Object collectTo(ProducerScope<? super T> sendScope, Continuation<? super Unit> resumeHandle) {
        Object invoke = this.block.invoke(sendScope, resumeHandle);
        // A suspended block passes the COROUTINE_SUSPENDED marker up unchanged, and any other
        // return is normalized to Unit.
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }
}
