/*
 * Delivers a completed result to its ResultListener by running the callback on the supplied
 * executor rather than on the completing thread.
 */
package o;

import java.util.concurrent.Executor;

public class ExecutorTask<TResult> extends ExecutorListener<TResult> {
    private final ResultListener<TResult> listener;

    public ExecutorTask(Executor executor, ResultListener<TResult> listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void onComplete(final TResult result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
