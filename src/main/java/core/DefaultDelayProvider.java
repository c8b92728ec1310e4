/*
 * Chooses, once during class initialization, the Delay implementation used to schedule timed
 * coroutine work, and get hands that same instance to every caller. The choice is driven by the
 * kotlinx.coroutines.main.delay system property, which defaults to false, so the main dispatcher
 * is considered only when that property opts in.
 */
package core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class DefaultDelayProvider {
    private static final boolean useMainDelay = SystemPropsKt.systemProp("kotlinx.coroutines.main.delay", false);
    /**
     * Declared after useMainDelay because static initializers run in textual order and create
     * reads that flag.
     */
    private static final Delay delayScheduler = create();

    public static final Delay get() {
        return delayScheduler;
    }

    // Uses the main dispatcher only when enabled, available and able to schedule delays.
    private static final Delay create() {
        if (!useMainDelay) {
            return (Delay) DefaultExecutor.INSTANCE;
        }
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        CoroutineDispatcher baseDispatcher = dispatcher;
        if (MainDispatchersKt.isMissing(dispatcher) || !(baseDispatcher instanceof Delay)) {
            return (Delay) DefaultExecutor.INSTANCE;
        }
        return (Delay) baseDispatcher;
    }
}
