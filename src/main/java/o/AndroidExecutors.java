/*
 * Supplies two kinds of executors: a thread pool sized from the processor count, and one shared
 * executor that posts tasks to the main looper. The pool's sizes and the singleton are fixed once
 * in the static initializer.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AndroidExecutors {
    private static final AndroidExecutors INSTANCE;
    static final int MAXIMUM_POOL_SIZE;
    static final int CORE_POOL_SIZE;
    private final Executor mainThreadExecutor;

    private AndroidExecutors() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    public static ExecutorService newCachedThreadPool() {
        // With an unbounded LinkedBlockingQueue the pool adds threads only up to CORE_POOL_SIZE,
        // because a ThreadPoolExecutor goes past its core size only when its queue is full.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Core threads may also time out, so after one idle second the pool can shrink to zero
        // threads.
        AndroidExecutors.setCoreThreadTimeOut(threadPoolExecutor, true);
        return threadPoolExecutor;
    }

    public static void setCoreThreadTimeOut(ThreadPoolExecutor threadPoolExecutor, boolean allow) {
        threadPoolExecutor.allowCoreThreadTimeOut(allow);
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    static {
        INSTANCE = new AndroidExecutors();
        int processors = Runtime.getRuntime().availableProcessors();
        // With 4 processors, for example, the core size is 5 and the maximum is 9.
        CORE_POOL_SIZE = processors + 1;
        MAXIMUM_POOL_SIZE = processors * 2 + 1;
    }

    // Runs every task on the main looper
    static class MainThreadExecutor
    implements Executor {
        private MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable runnable) {
            // A new Handler is made for each call, and tasks run in posting order on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
