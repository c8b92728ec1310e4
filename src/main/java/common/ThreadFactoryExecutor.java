/*
 * Runs each submitted task on a new thread made by the given factory and started at once, with no
 * pooling or queueing.
 */
package common;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryExecutor implements Executor {

    private final ThreadFactory threadFactory;

    public ThreadFactoryExecutor(ThreadFactory threadfactory) {
        // A null factory fails here with Guava's NullPointerException, so execute never sees one.
        this.threadFactory = Preconditions.checkNotNull(threadfactory, "threadFactory");
    }

    @Override
    public void execute(Runnable runnable) {
        this.threadFactory.newThread(runnable).start();
    }
}
