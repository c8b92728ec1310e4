/*
 * Adapts a coroutine DisposableHandle to Future for cancellation only. cancel disposes the handle
 * yet returns false, get returns null at once, and isDone and isCancelled always report false.
 */
package o;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future<Object> {
	final DisposableHandle handle;

	public DisposableFuture(DisposableHandle handle) {
		this.handle = handle;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		this.handle.dispose();
		return false;
	}

	@Override
	public Object get() {
		return null;
	}

	@Override
	public Object get(long timeout, TimeUnit unit) {
		return null;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
