package o;

import java.util.concurrent.Executor;

/**
 * Written for the first commit's caller o/ExecutorHolder.createExecutor, which wraps a new
 * single-thread executor in it: an Executor that hands every task to the executor it wraps.
 */
final class ExecutorWrapper implements Executor {
    private final Executor delegate;

    ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
