/*
 * A CoroutineScope that only holds the context given to its constructor and returns it unchanged.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeImpl implements CoroutineScope {
    private final CoroutineContext coroutineContext;

    public CoroutineScopeImpl(final CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public String toString() {
        // Prints the held context inside a CoroutineScope(coroutineContext=...) label.
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
