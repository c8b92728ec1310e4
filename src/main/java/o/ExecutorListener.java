package o;

import java.util.concurrent.Executor;

/**
 * Base of o.ExecutorTask: holds the executor the subclass hands its result through.
 */
public abstract class ExecutorListener<TResult> {
    final Executor executor;

    ExecutorListener(Executor executor) {
        this.executor = executor;
    }

    abstract void onComplete(TResult result);
}
