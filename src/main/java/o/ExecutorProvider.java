/*
 * Dagger factory that supplies the Executor from ExecutorHolder.createExecutor and rejects a null
 * result. The factory is a lazily created singleton kept in Holder and is built on the first call
 * to instance().
 */
package o;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {

    static final class Holder {
        private static final ExecutorProvider INSTANCE = new ExecutorProvider();

        static ExecutorProvider get() {
            return INSTANCE;
        }
    }

    public static ExecutorProvider instance() {
        return Holder.get();
    }

    public static Executor executor() {
        return provideExecutor();
    }

    public static Executor provideExecutor() {
        // A null from createExecutor throws here with this message instead of reaching the
        // injection site.
        return Preconditions.checkNotNull(ExecutorHolder.createExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return executor();
    }
}
