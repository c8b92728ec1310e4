/*
 * Tracks which Netty EventExecutor the current thread is working for by keeping it in a
 * FastThreadLocal. It wraps executors, runnables and thread factories so that the work they run
 * can read that executor through currentExecutor. The executor and thread-factory wrappers both go
 * through the Runnable wrapper, which sets the thread-local before the command runs and clears it
 * afterwards. On a thread that is not inside a wrapped run, currentExecutor returns null.
 */
package o;

import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.FastThreadLocal;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

public final class EventExecutorContext {
    private static final FastThreadLocal<EventExecutor> currentEventExecutor = new FastThreadLocal<>();

    public static EventExecutor currentExecutor() {
        return currentEventExecutor.get();
    }

    private static void setCurrentEventExecutor(EventExecutor eventExecutor) {
        currentEventExecutor.set(eventExecutor);
    }

    public static Executor apply(final Executor executor, final EventExecutor eventExecutor) {
        Intrinsics.checkNotNull(executor, "executor");

        Intrinsics.checkNotNull(eventExecutor, "eventExecutor");

        return new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Each submitted task is wrapped on its own, so it carries the context onto
                // whatever thread the underlying executor picks.
                executor.execute(EventExecutorContext.apply(runnable, eventExecutor));
            }
        };
    }

    public static Runnable apply(final Runnable command, final EventExecutor eventExecutor) {
        Intrinsics.checkNotNull(command, "command");

        Intrinsics.checkNotNull(eventExecutor, "eventExecutor");

        return new Runnable() {
            @Override
            public void run() {
                EventExecutorContext.setCurrentEventExecutor(eventExecutor);
                try {
                    command.run();
                } finally {
                    // Clearing the value in finally stops a reused thread from still reporting
                    // this executor after the task ends or throws.
                    EventExecutorContext.setCurrentEventExecutor(null);
                }
            }
        };
    }

    public static ThreadFactory apply(final ThreadFactory threadFactory, final EventExecutor eventExecutor) {
        Intrinsics.checkNotNull(threadFactory, "command");

        Intrinsics.checkNotNull(eventExecutor, "eventExecutor");

        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // The new thread's whole body runs inside the wrapper, so the context holds for
                // the thread's lifetime.
                return threadFactory.newThread(EventExecutorContext.apply(runnable, eventExecutor));
            }
        };
    }
}
