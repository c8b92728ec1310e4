/*
 * Builds java.util.concurrent executors whose threads come from a NamedThreadFactory made with the
 * caller's prefix. Every call creates a new factory and a new executor, and none of them is kept
 * or shut down here, so the caller owns each returned executor and its lifetime. The cancelable
 * variant is delegated to CancelableExecutorService's companion.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class NamedExecutors {
    public static final NamedExecutors INSTANCE = new NamedExecutors();

    private NamedExecutors() {
    }

    public final ScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
        // One worker thread runs scheduled tasks in order. A task that runs long delays the ones
        // behind it.
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor((ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        return newSingleThreadScheduledExecutor;
    }

    public final ExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor((ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        return newSingleThreadExecutor;
    }

    public final CancelableExecutorService newCancelableSingleThreadExecutor(String threadNamePrefix) {
        return CancelableExecutorService.Companion.newSingleThreadExecutor(threadNamePrefix);
    }

    /**
     * The cached pool has no thread limit: it reuses idle threads and creates a new one whenever
     * none is free, so a burst of blocking tasks means a burst of threads.
     */
    public final ExecutorService newCachedThreadPool(String threadNamePrefix) {
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool((ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        return newCachedThreadPool;
    }

    /**
     * Executors.newFixedThreadPool throws IllegalArgumentException when nThreads is zero or
     * negative.
     */
    public final ExecutorService newFixedThreadPool(int nThreads, String threadNamePrefix) {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(nThreads, (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        return newFixedThreadPool;
    }
}
