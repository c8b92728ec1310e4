package app;

import java.util.concurrent.Callable;

/**
 * Global hook points for swapping schedulers. The volatile fields let a hook set on one thread be
 * seen by others without locking.
 */
public final class SchedulerHooks {
    private static volatile HookFunction hook;
    private static volatile HookFunction initHook;

    /**
     * Every failure is passed through wrapOrThrow, including the null-result check.
     */
    static WorkScheduler callRequired(Callable<WorkScheduler> callable) {
        try {
            WorkScheduler call = callable.call();
            if (call == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return call;
        } catch (Throwable th) {
            throw ThrowableUtil.wrapOrThrow(th);
        }
    }

    /**
     * If an init hook is set, it receives the callable itself rather than its result, and a null
     * from it also throws.
     */
    public static WorkScheduler initScheduler(Callable<WorkScheduler> callable) {
        if (callable != null) {
            HookFunction function = initHook;
            if (function == null) {
                return callRequired(callable);
            }
            return applyHookCallable(function, callable);
        }
        throw new NullPointerException("scheduler == null");
    }

    static <T, R> R applyHook(HookFunction function, T t) {
        try {
            return (R) function.apply(t);
        } catch (Throwable th) {
            throw ThrowableUtil.wrapOrThrow(th);
        }
    }

    static WorkScheduler applyHookCallable(HookFunction function, Callable<WorkScheduler> callable) {
        WorkScheduler scheduler = (WorkScheduler) applyHook(function, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    public static WorkScheduler hookOrSelf(WorkScheduler scheduler) {
        if (scheduler != null) {
            HookFunction function = hook;
            // With no hook installed, the given scheduler is returned unchanged.
            return function == null ? scheduler : (WorkScheduler) applyHook(function, scheduler);
        }
        throw new NullPointerException("scheduler == null");
    }

    public static void reset() {
        setInitHook(null);
        setHook((HookFunction) null);
    }

    public static void setHook(HookFunction function) {
        hook = function;
    }

    public static void setInitHook(HookFunction function) {
        initHook = function;
    }
}
