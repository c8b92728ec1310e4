package core;

public final class DefaultDelayProvider {
    /**
     * Read once at class load; defaults to false when the property is unset.
     */
    private static final boolean useMainDelay = PropertyReader.readBoolean("kotlinx.coroutines.main.delay", false);
    /**
     * Chosen once at class load, so later property changes have no effect.
     */
    private static final DelayScheduler delayScheduler = create();

    public static final DelayScheduler get() {
        return delayScheduler;
    }

    // Uses the main dispatcher only when enabled, available and able to schedule delays.
    private static final DelayScheduler create() {
        if (!useMainDelay) {
            return (DelayScheduler) FallbackExecutor.INSTANCE;
        }
        MainThreadDispatcher dispatcher = MainDispatchers.main();
        ThreadDispatcher baseDispatcher = dispatcher;
        if (MainDispatcherChecks.isUnavailable(dispatcher) || !(baseDispatcher instanceof DelayScheduler)) {
            return (DelayScheduler) FallbackExecutor.INSTANCE;
        }
        return (DelayScheduler) baseDispatcher;
    }
}
