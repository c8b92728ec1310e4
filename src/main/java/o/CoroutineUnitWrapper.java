package o;

/**
 * Runs the block and reports any finished result as UnitValue.INSTANCE.
 */
final class CoroutineUnitWrapper<T> extends BaseContinuation<T> {
    private final SuspendBlock<ValueCollector<? super T>, ContinuationHandle<? super UnitValue>, Object> block;

    public CoroutineUnitWrapper(SuspendBlock<? super ValueCollector<? super T>, ? super ContinuationHandle<? super UnitValue>, ?> block) {
        super();
        this.block = (SuspendBlock<ValueCollector<? super T>, ContinuationHandle<? super UnitValue>, Object>)(SuspendBlock)block;
    }

    @Override
    public Object collectSafely(ValueCollector<? super T> collector, ContinuationHandle<? super UnitValue> continuation) {
        Object invoke = this.block.invoke(collector, continuation);
        // The suspended marker must pass through unchanged so the caller suspends; only a
        // completed result is replaced.
        return invoke == CoroutineMarkers.getSuspendedMarker() ? invoke : UnitValue.INSTANCE;
    }
}
