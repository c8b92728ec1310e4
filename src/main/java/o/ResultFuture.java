/*
 * A Future with extra completion operations: adding and removing listeners, untimed and timed
 * await, the failure cause, a success check, and getNow. The listener methods and untimed await
 * return a ResultFuture, so calls can be chained.
 */
package o;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface ResultFuture<V> extends Future<V> {
    ResultFuture<V> addListener(ResultListener<? extends ResultFuture<? super V>> listener);

    ResultFuture<V> await() throws InterruptedException;

    boolean await(long timeout, TimeUnit timeUnit) throws InterruptedException;

    @Override // java.util.concurrent.Future
    boolean cancel(boolean mayInterruptIfRunning);

    Throwable cause();

    V getNow();

    boolean isSuccess();

    ResultFuture<V> removeListener(ResultListener<? extends ResultFuture<? super V>> listener);
}
