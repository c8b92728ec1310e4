/*
 * Runs early-crash cache operations on one named queue of an ordered executor service. execute
 * enqueues an operation without waiting, while submit enqueues it and blocks until its value is
 * ready. Both use the queue id given at construction.
 */
package com.instabug.early_crash.threading;

import com.instabug.library.util.threading.OrderedExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderedQueueExecutor implements EarlyCrashThreading {
    private final OrderedExecutorService executor;
    private final String queueId;

    public OrderedQueueExecutor(OrderedExecutorService executor, String execQId) {
        this.executor = executor;
        this.queueId = execQId;
    }

    private static final void runOperation(Function0 operation) {
        operation.invoke();
    }

    private static final Object callOperation(Function0 operation) {
        return operation.invoke();
    }

    @Override
    public void execute(Function0<Unit> operation) {
        this.executor.execute(this.queueId, () -> {
            runOperation(operation);
        });
    }

    @Override
    public <T> T submit(Function0<? extends T> operation) {
        // Blocks the caller until the operation completes. Any failure of get, including the
        // ExecutionException that wraps an exception from the operation, is rethrown unchanged and
        // unchecked.
        try {
            return (T) this.executor.submit(this.queueId, () -> {
                return callOperation(operation);
            }).get();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
