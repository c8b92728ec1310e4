package o;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

/**
 * Written for its caller app/SlotAllocator (a copy of kotlinx-coroutines'
 * AbstractSharedFlow, whose SubscriptionCountStateFlow is private): the state flow of the number of
 * allocated slots, started at a count and moved by deltas.
 */
public final class ViewBindingAdapter implements StateFlow<Integer> {
    private final MutableStateFlow<Integer> state;

    public ViewBindingAdapter(int initialValue) {
        this.state = StateFlowKt.MutableStateFlow(initialValue);
    }

    /**
     * Adds delta to the count; one update at a time.
     */
    public synchronized boolean increment(int delta) {
        return this.state.tryEmit(this.state.getValue() + delta);
    }

    @Override
    public Integer getValue() {
        return this.state.getValue();
    }

    @Override
    public List<Integer> getReplayCache() {
        return this.state.getReplayCache();
    }

    // Raw types: Flow's and SharedFlow's collect differ only in the continuation's type argument.
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.state.collect(collector, continuation);
    }
}
