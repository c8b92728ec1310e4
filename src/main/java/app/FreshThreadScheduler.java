/*
 * RxJava scheduler whose workers each run on a new thread from a shared factory.
 */
package app;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class FreshThreadScheduler extends Scheduler {
    private static final RxThreadFactory SCHEDULER;
    final ThreadFactory threadFactory;
    static {
        // Priority comes from the rx2.newthread-priority system property, default 5, clamped to
        // 1..10; e.g. 15 becomes 10 and 0 becomes 1.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue()));
        SCHEDULER = new RxThreadFactory("RxNewThreadScheduler", max);
    }

    public FreshThreadScheduler() {
        this(SCHEDULER);
    }

    public FreshThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each call creates a new NewThreadWorker with its own thread.
        return new NewThreadWorker(this.threadFactory);
    }
}
