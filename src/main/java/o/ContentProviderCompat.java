/*
 * Implements Future by forwarding every method to the future that the subclass returns from
 * delegateFuture, so a subclass only has to supply that future. delegate, which Guava's
 * ForwardingObject uses for toString, returns the same future.
 */
package o;
import com.google.common.collect.ForwardingObject;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ContentProviderCompat<V> extends ForwardingObject implements Future<V>
{
    @Override
    protected Object delegate() {
        return this.delegateFuture();
    }
    
    protected ContentProviderCompat() {
    }
    
    @Override
    public boolean cancel(final boolean b) {
        return this.delegateFuture().cancel(b);
    }
    
    @Override
    public boolean isCancelled() {
        return this.delegateFuture().isCancelled();
    }
    
    @Override
    public boolean isDone() {
        return this.delegateFuture().isDone();
    }
    
    @Override
    public V get() throws InterruptedException, ExecutionException {
        return this.delegateFuture().get();
    }
    
    @Override
    public V get(final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegateFuture().get(n, timeUnit);
    }
    
    /**
     * Called afresh on every forwarded call and never cached here, so it should keep returning the
     * same future.
     */
    protected abstract Future<? extends V> delegateFuture();
}
