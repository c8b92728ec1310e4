package o;

/**
 * Instances cannot be created outside this class, so INSTANCE is the only one.
 */
final class ImmediateDispatcher extends TaskDispatcher {
    public static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();

    private ImmediateDispatcher() {
    }

    // The last argument tells the scheduler whether the task is dispatched as a yield.
    @Override
    public void dispatchYield(DispatchContext context, Runnable runnable)
    {
        WorkScheduler.DEFAULT.dispatchTask(runnable, BlockingTaskContext.INSTANCE, true);
    }

    @Override
    public void dispatch(DispatchContext context, Runnable runnable) {
        // Same scheduler and context as dispatchYield, only the yield flag is false.
        WorkScheduler.DEFAULT.dispatchTask(runnable, BlockingTaskContext.INSTANCE, false);
    }
}
