/*
 * Adds listener support to FutureTask. addListener hands each listener to a ContentResolverCompat
 * list, and done, which FutureTask calls once the task completes or is cancelled, drains that list
 * so every listener is submitted to its executor.
 */
package o;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V>
{
    private final ContentResolverCompat listeners;
    
    ListenableFutureTask(final Callable<V> callable) {
        super(callable);
        this.listeners = new ContentResolverCompat();
    }
    
    public static <V> ListenableFutureTask<V> create(final Callable<V> callable) {
        return new ListenableFutureTask<V>(callable);
    }
    
    @Override
    public void addListener(final Runnable runnable, final Executor executor) {
        this.listeners.add(runnable, executor);
    }
    
    @Override
    public V get(final long n, final TimeUnit timeUnit) throws TimeoutException, InterruptedException, ExecutionException {
        final long nanos = timeUnit.toNanos(n);
        // A timeout longer than 2147483647999999999 nanoseconds is clamped to that value and
        // passed as nanoseconds. For example, Long.MAX_VALUE seconds converts to Long.MAX_VALUE
        // nanoseconds and is cut to the cap.
        if (nanos <= 2147483647999999999L) {
            return super.get(n, timeUnit);
        }
        return super.get(Math.min(nanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
    }
    
    @Override
    protected void done() {
        this.listeners.drain();
    }
}
