package o;

/**
 * Wraps the context given at construction; getCoroutineContext always returns that same instance.
 */
public final class CoroutineScopeImpl implements handleFieldChange {
    private final PoolingContainerListenerHolder coroutineContext;

    public CoroutineScopeImpl(final PoolingContainerListenerHolder coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public PoolingContainerListenerHolder getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
