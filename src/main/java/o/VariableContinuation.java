/*
 * Passes true as ContinuationBase's second constructor flag and forwards the value, select and
 * await operations to its inherited helpers.
 */
package o;

class VariableContinuation<T> extends ContinuationBase<T> implements AwaitableValue<T>, SelectableValue<T> {

    public VariableContinuation(ExecutionContext executionContext, boolean active) {
        super(executionContext, true, active);
    }

    @Override
    public T getCompletedValue() {
        return (T) completedResult();
    }

    @Override
    public <R> void registerSelect(SelectionInstance<? super R> selectionInstance, SuspendBiFunction<? super T, ? super Resumable<? super R>, ? extends Object> block) {
        registerSelectInternal(selectionInstance, block);
    }

    @Override
    public Object await(Resumable<? super T> resumable) {
        Object result = awaitResult(resumable);
        // SuspensionMarker.mark runs after awaitResult returns and before that result is handed
        // back.
        SuspensionMarker.mark();
        return result;
    }
}
