package o;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class TimePickerBindingAdapter {

    // Rethrows the abort unless it was raised by the given collector.
    public static final void checkOwner(AbortFlowException exception,
                                        FlowCollector<?> collector) {
        // This is an identity comparison, so an abort from any other collector, even an equal one,
        // propagates to the caller.
        if (exception.owner == collector)
            return;
        throw exception;
    }
}
