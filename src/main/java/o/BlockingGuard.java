package o;

import io.reactivex.internal.schedulers.NonBlockingThread;
import io.reactivex.plugins.RxJavaPlugins;

public final class BlockingGuard {
    public static void checkNotBlocking() {
        // Throws only when RxJavaPlugins.isFailOnNonBlockingScheduler() holds and either the thread is a
        // NonBlockingThread or RxJavaPlugins.onBeforeBlocking() holds.
        if (RxJavaPlugins.isFailOnNonBlockingScheduler() && ((Thread.currentThread() instanceof NonBlockingThread) || RxJavaPlugins.onBeforeBlocking())) {
            StringBuilder append = new StringBuilder("Attempt to block on a Scheduler ").append(Thread.currentThread().getName()).append(" that doesn't support blocking operators as they may lead to deadlock");
            throw new IllegalStateException(append.toString());
        }
    }
}
