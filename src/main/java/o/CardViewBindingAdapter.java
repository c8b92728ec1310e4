/*
 * An abstract main-thread coroutine dispatcher that also implements Delay. It forwards timeout
 * scheduling to the coroutine library's default delay instead of using its own timer. The
 * no-argument constructor is private, so subclasses must use the byte constructor.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class CardViewBindingAdapter extends MainCoroutineDispatcher implements Delay {
    private CardViewBindingAdapter() {}

    @Override
    public DisposableHandle invokeOnTimeout(long delayMillis, Runnable runnable, CoroutineContext poolingContainerListenerHolder) {
        return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(delayMillis, runnable, poolingContainerListenerHolder);
    }

    public CardViewBindingAdapter(byte b) {
        this();
    }
}
