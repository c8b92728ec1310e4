/*
 * Provides a base for Netty name resolvers in which a subclass only implements doResolve and
 * completes the promise it is given. The one-argument resolve allocates that promise from the
 * executor set at construction and passes it on. The two-argument resolve returns that same
 * promise, or fails it with the exception when doResolve throws.
 */
package common;

import io.netty.resolver.NameResolver;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.ObjectUtil;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractHostResolver<T> implements NameResolver<T> {
    private final EventExecutor executor;

    protected AbstractHostResolver(EventExecutor executor) {
        this.executor = ObjectUtil.checkNotNull(executor, "executor");
    }

    protected EventExecutor executor() {
        return executor;
    }

    @Override
    public final Future<T> resolve(String inetHost) {
        Promise<T> allocatePromise = this.executor().newPromise();
        return resolve(inetHost, allocatePromise);
    }

    public Future<T> resolve(String inetHost, Promise<T> promise) {
        Intrinsics.checkNotNull(promise, "promise");
        try {
            doResolve(inetHost, promise);
            return promise;
        } catch (Exception e) {
            // setFailure hands back the promise itself, so the caller receives the promise it
            // passed in either way.
            return promise.setFailure(e);
        }
    }

    protected abstract void doResolve(String inetHost, Promise<T> promise) throws Exception;

    @Override
    public void close() {
    }
}
