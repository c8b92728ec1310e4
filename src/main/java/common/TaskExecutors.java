/*
 * Holds three process-wide executors, created once with the singleton. There is a cached thread
 * pool (the Android variant when the runtime name mentions android), a single-thread scheduler,
 * and a depth-limited executor. The depth-limited executor runs work inline and hands it to that
 * pool once nesting is too deep. The static getters always return these same instances.
 */
package common;

import o.AndroidExecutors;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();
    /**
     * The runtime check runs once, when the singleton is created.
     */
    private final ExecutorService executorService = isAndroid() ? AndroidExecutors.newCachedThreadPool() : Executors.newCachedThreadPool();
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    private final Executor executor = new DepthLimitedExecutor();

    private static boolean isAndroid() {
        String property = System.getProperty("java.runtime.name");
        if (property == null) {
            return false;
        }
        // Locale.US keeps the lowercasing free of locale-specific case rules such as Turkish
        // dotted and dotless i.
        return property.toLowerCase(Locale.US).contains("android");
    }

    // Runs tasks on the calling thread until the nesting depth passes 15, then hands them to the background pool.
    static class DepthLimitedExecutor implements Executor {
        /**
         * Per-thread count, so nesting on one thread does not push another thread's tasks to the
         * pool.
         */
        private ThreadLocal<Integer> depth;

        private DepthLimitedExecutor() {
            this.depth = new ThreadLocal();
        }

        private int incrementDepth() {
            Integer current = (Integer) this.depth.get();
            // The first call on a thread finds null and stores 1.
            int updated = (current == null ? Integer.valueOf(0) : current).intValue() + 1;
            this.depth.set(Integer.valueOf(updated));
            return updated;
        }

        private int decrementDepth() {
            Integer current = (Integer) this.depth.get();
            int updated = (current == null ? Integer.valueOf(0) : current).intValue() - 1;
            // Removing the entry at zero clears the thread-local instead of leaving a 0 behind on
            // pooled threads.
            if (updated == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(updated));
            }
            return updated;
        }

        @Override
        public void execute(Runnable runnable) {
            int currentDepth = incrementDepth();
            try {
                // A task that submits another task through this executor nests one level. Levels 1
                // to 15 run inline, and the 16th goes to the pool, where it starts on a pool
                // thread with its own count.
                if (currentDepth <= 15) {
                    runnable.run();
                } else {
                    TaskExecutors.getExecutorService().execute(runnable);
                }
            } finally {
                // Runs even if the runnable throws, so the count stays balanced. For pool
                // hand-offs it runs as soon as execute returns.
                decrementDepth();
            }
        }
    }

    private TaskExecutors() {
    }

    public static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    static ScheduledExecutorService getScheduledExecutor() {
        return INSTANCE.scheduledExecutor;
    }

    static Executor getExecutor() {
        return INSTANCE.executor;
    }
}
