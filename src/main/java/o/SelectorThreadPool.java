/*
 * Thread pool whose constructor chain fills in defaults (0 threads, no executor, the platform
 * SelectorProvider, the default select-strategy factory and a rejecting handler) and passes them
 * to ThreadPoolBase. Its newChild builds a SelectorPoolChild from the argument array it receives.
 */
package o;

import java.nio.channels.spi.SelectorProvider;
import java.util.concurrent.Executor;

public class SelectorThreadPool extends ThreadPoolBase {
    public SelectorThreadPool() {
        this(0);
    }

    public SelectorThreadPool(int nThreads) {
        this(nThreads, null);
    }

    public SelectorThreadPool(int nThreads, Executor executor) {
        this(nThreads, executor, SelectorProvider.provider());
    }

    public SelectorThreadPool(int nThreads, Executor executor, SelectorProvider selectorProvider) {
        this(nThreads, executor, selectorProvider, DefaultSelectStrategyFactory.INSTANCE);
    }

    public SelectorThreadPool(int nThreads, Executor executor, SelectorProvider selectorProvider,
                              SelectStrategyFactory selectStrategyFactory) {
        super(nThreads, executor, selectorProvider, selectStrategyFactory, RejectedExecutionHandlers.reject());
    }

    @Override
    protected PoolChild newChild(Executor executor, Object... objects) throws Exception {
        ChildOptions option = null;
        // The argument array must hold a SelectorProvider, a SelectStrategyFactory and a
        // TaskQueueFactory, in that order. A fourth element, when present, is ChildOptions;
        // otherwise null is passed.
        if(objects.length == 4) {
            option = (ChildOptions) objects[3];
        }
        return new SelectorPoolChild(this, executor, (SelectorProvider) objects[0],
              ((SelectStrategyFactory) objects[1]).newSelectStrategy(), (TaskQueueFactory) objects[2], option);
    }
}
