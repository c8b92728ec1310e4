/*
 * Wraps one fixed-size ThreadPoolExecutor sized for CPU-bound work and forwards every
 * ExecutorService call to it unchanged. The pool is built once in the constructor, and all
 * submission, bulk-invocation and lifecycle methods share that delegate, so shutting down through
 * this wrapper stops the underlying pool.
 */
package app;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class CpuBoundExecutorService implements ExecutorService {
    /**
     * Package-private and non-final, so code in this package can read or replace it; each call
     * uses whatever executor it holds at that moment.
     */
    ExecutorService delegate;

    CpuBoundExecutorService() {
        int availablePoolSize = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are equal, so the pool keeps exactly twice the processor count,
        // e.g. 8 threads on 4 cores. The queue is unbounded, so extra tasks wait instead of being
        // rejected or starting more threads, and the 60-second keep-alive never applies because no
        // thread exceeds the core size.
        delegate = new ThreadPoolExecutor(2 * availablePoolSize, 2 * availablePoolSize,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }

    @Override
    public void shutdown() {
        // Stops accepting new tasks; tasks already queued still run.
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns the queued tasks that never started, after interrupting running ones.
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return delegate.submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
