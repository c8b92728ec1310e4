package common;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractHostResolver<T> implements HostResolver<T> {
    private final TaskExecutor executor;

    protected AbstractHostResolver(TaskExecutor executor) {
        this.executor = ObjectChecks.checkNotNull(executor, "executor");
    }

    protected TaskExecutor executor() {
        return executor;
    }

    @Override
    public final ResultFuture<T> resolve(String inetHost) {
        ResultPromise<T> allocatePromise = this.executor().newPromise();
        return resolve(inetHost, allocatePromise);
    }

    /**
     * Exceptions thrown by doResolve fail the promise rather than reaching the caller. The
     * returned future is always the given promise.
     */
    public ResultFuture<T> resolve(String inetHost, ResultPromise<T> promise) {
        Intrinsics.checkNotNull(promise, "promise");
        try {
            doResolve(inetHost, promise);
            return promise;
        } catch (Exception e) {
            return promise.setFailure(e);
        }
    }

    /**
     * Implementations must complete the promise, either with a result or with a failure.
     */
    protected abstract void doResolve(String inetHost, ResultPromise<T> promise) throws Exception;

    @Override
    public void close() {
    }
}
