package o;

/**
 * Base of o.ExecutorTask: holds the executor the subclass hands its result through.
 */
import java.util.concurrent.Executor;

public abstract class ExecutorListener<TResult> {
    final Executor executor;

    ExecutorListener(Executor executor) {
        this.executor = executor;
    }

    abstract void onComplete(TResult result);
}
