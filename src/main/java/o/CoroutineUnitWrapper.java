/*
 * A Flow whose collection runs a stored suspending block against the collector. collectSafely
 * passes the suspension marker through so the caller suspends. Otherwise it returns Unit whatever
 * the block returned.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

final class CoroutineUnitWrapper<T> extends AbstractFlow<T> {
    private final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public CoroutineUnitWrapper(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        super();
        // The unchecked cast widens the wildcard types so invoke can take the collector and
        // continuation.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>)(Function2)block;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object invoke = this.block.invoke(collector, continuation);
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }
}
