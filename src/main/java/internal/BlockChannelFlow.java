package internal;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Flow whose collection runs the stored block against the send scope.
 */
class BlockChannelFlow<T> extends BufferedFlow<T> {
    private final TwoArgFunction<SendScope<? super T>, ResumeHandle<? super UnitValue>, Object> block;

    public BlockChannelFlow(TwoArgFunction<? super SendScope<? super T>, ? super ResumeHandle<? super UnitValue>, ? extends Object> block, ExecutionContext executionContext, int i, BufferOverflow bufferOverflow) {
        super(executionContext, i, bufferOverflow);
        // Unchecked cast that narrows the wildcard types. The block is only ever invoked with
        // these types.
        this.block = (TwoArgFunction<SendScope<? super T>, ResumeHandle<? super UnitValue>, Object>) (TwoArgFunction) block;
    }

    @Override // internal.BufferedFlow
    protected BufferedFlow<T> create(ExecutionContext executionContext, int i, BufferOverflow bufferOverflow) {
        // Copies share the same block and differ only in context, capacity and overflow policy.
        return new BlockChannelFlow(this.block, executionContext, i, bufferOverflow);
    }

    @Override
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    @Override // internal.BufferedFlow
    protected Object collectTo(SendScope<? super T> sendScope, ResumeHandle<? super UnitValue> resumeHandle) {
        Object invoke = this.block.invoke(sendScope, resumeHandle);
        // The suspension marker is passed through so the caller suspends. Any other result counts
        // as completion.
        return invoke == SuspendMarker.value() ? invoke : UnitValue.INSTANCE;
    }
}
