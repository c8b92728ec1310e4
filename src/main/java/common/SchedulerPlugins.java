package common;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Utility class to inject handlers to {@link Scheduler} instances.
 */
public final class SchedulerPlugins {
    /**
     * Handler applied to the {@code Callable} passed to {@link #initScheduler(Callable)}.
     */
    private static volatile Mapper<Callable<Scheduler>, Scheduler> onInitHandler;

    /**
     * Handler applied to the {@code Scheduler} passed to {@link #onScheduler(Scheduler)}.
     */
    private static volatile Mapper<Scheduler, Scheduler> onScheduleHandler;

    /**
     * Initializes the {@code Scheduler} returned by the given {@code Callable}.
     *
     * @param defaultScheduler the {@code Callable} that returns the scheduler to initialize.
     * @return the {@code Scheduler} instance returned by the {@code Callable} or by the init handler.
     */
    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        // The volatile field is read once into a local, so the null check and the call use the
        // same handler even if it is replaced at the same time.
        final Mapper<Callable<Scheduler>, Scheduler> onInitHandler = SchedulerPlugins.onInitHandler;
        if (onInitHandler == null) {
            // With no init handler set, the Callable is invoked here directly; with one set, the
            // handler gets the Callable itself and decides whether to call it.
            return callScheduler(defaultScheduler);
        }

        return callInitScheduler(onInitHandler, defaultScheduler);
    }

    /**
     * Applies the schedule handler, if one is set, to the given {@code Scheduler}.
     *
     * @param scheduler the {@code Scheduler} to pass to the handler.
     * @return the given {@code Scheduler} or the one returned by the handler.
     */
    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        final Mapper<Scheduler, Scheduler> onScheduleHandler = SchedulerPlugins.onScheduleHandler;
        if (onScheduleHandler == null) {
            return scheduler;
        }

        return applyHandler(onScheduleHandler, scheduler);
    }

    static Scheduler callInitScheduler(
            Mapper<Callable<Scheduler>, Scheduler> onInitHandler,
            Callable<Scheduler> scheduler) {
        Scheduler r = applyHandler(onInitHandler, scheduler);
        // The handler's result gets the same null check as the Callable's, so neither path ever
        // returns a null Scheduler.
        if (r == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return r;
    }

    static Scheduler callScheduler(Callable<Scheduler> scheduler) {
        try {
            Scheduler r = scheduler.call();
            if (r == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return r;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Shared by both handlers so that anything they throw, checked or not, is rethrown through
     * ExceptionWrapper.wrap.
     */
    static <T, R> R applyHandler(Mapper<T, R> f, T scheduler) {
        try {
            return f.apply(scheduler);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
