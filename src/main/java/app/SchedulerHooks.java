/*
 * Lets global functions replace schedulers: one hook is applied when a scheduler is first built
 * from a Callable, the other to an existing scheduler. Both hooks are volatile static fields read
 * once per call, so setting or resetting them affects only later calls. Exceptions thrown while
 * building or hooking are passed through ExceptionHelper.wrapOrThrow, and a null scheduler is
 * rejected with NullPointerException.
 */
package app;
import io.reactivex.functions.Function;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    private static volatile Function hook;
    private static volatile Function initHook;

    static Scheduler callRequired(Callable<Scheduler> callable) {
        try {
            // A Callable that returns null fails fast here instead of handing null to callers.
            Scheduler call = callable.call();
            if (call == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return call;
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable != null) {
            Function function = initHook;
            if (function == null) {
                // With no init hook the Callable is invoked directly; with one, the hook receives
                // the Callable itself and decides whether to call it.
                return callRequired(callable);
            }
            return applyHookCallable(function, callable);
        }
        throw new NullPointerException("scheduler == null");
    }

    static <T, R> R applyHook(Function function, T t) {
        try {
            return (R) function.apply(t);
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    static Scheduler applyHookCallable(Function function, Callable<Scheduler> callable) {
        Scheduler scheduler = (Scheduler) applyHook(function, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    public static Scheduler hookOrSelf(Scheduler scheduler) {
        if (scheduler != null) {
            Function function = hook;
            // With no hook set, the scheduler passes through unchanged.
            return function == null ? scheduler : (Scheduler) applyHook(function, scheduler);
        }
        throw new NullPointerException("scheduler == null");
    }

    public static void reset() {
        setInitHook(null);
        setHook((Function) null);
    }

    public static void setHook(Function function) {
        hook = function;
    }

    public static void setInitHook(Function function) {
        initHook = function;
    }
}
