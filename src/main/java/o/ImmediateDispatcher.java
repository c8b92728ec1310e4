/*
 * Singleton coroutine dispatcher that hands every task straight to the kotlinx DefaultScheduler
 * and ignores the coroutine context; a plain dispatch and a yield differ only in the final flag.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;

final class ImmediateDispatcher extends CoroutineDispatcher {
    /**
     * The private constructor makes this the only instance.
     */
    public static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();

    private ImmediateDispatcher() {
    }

    // The last argument tells the scheduler whether the task is dispatched as a yield.
    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable)
    {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }
}
