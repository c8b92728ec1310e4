package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Static entry points that forward each call unchanged to TaskHandles or FutureCancellation. This
 * class adds no checks, state or ordering of its own.
 */
public final class TaskSupport {
    public static final CompletableTask createChild(TaskHandle parent) {
        return TaskHandles.createChild(parent);
    }

    public static CompletableTask createChildWithDefaults(TaskHandle parent, int flags) {
        return TaskHandles.createChildWithDefaults(parent, flags);
    }

    public static final void checkTaskActive(TaskHandle task) {
        TaskHandles.checkTaskActive(task);
    }

    public static final void cancel(ExecutionContext context, CancellationException cause) {
        TaskHandles.cancel(context, cause);
    }

    public static final void checkActive(ExecutionContext context) {
        TaskHandles.checkActive(context);
    }

    /**
     * Delegates to FutureCancellation rather than TaskHandles, unlike the other methods here.
     */
    public static final void cancelFutureOnCancel(CancellableCall<?> call, Future<?> future) {
        FutureCancellation.cancelFutureOnCancel(call, future);
    }

    public static final TaskHandle taskOf(ExecutionContext context) {
        return TaskHandles.taskOf(context);
    }

    public static void cancelWithDefaults(ExecutionContext context, CancellationException cause, int flags) {
        TaskHandles.cancelWithDefaults(context, cause, flags);
    }

    /**
     * Returns whatever TaskHandles.releaseOnCompletion returns, without wrapping it.
     */
    public static final Releasable releaseOnCompletion(TaskHandle task, Releasable handle) {
        return TaskHandles.releaseOnCompletion(task, handle);
    }
}
