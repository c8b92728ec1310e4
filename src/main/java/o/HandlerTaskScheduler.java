/*
 * Runs RxJava tasks on an Android Handler's thread by wrapping each Runnable in a
 * ScheduledRunnable and posting it as a delayed Message. scheduleDirect posts single tasks.
 * createWorker returns a DelayedWorker that stamps its messages with itself as a token, so
 * disposing the worker removes all of its queued tasks in one call. When async is set, messages
 * are marked asynchronous so Looper sync barriers do not hold them back. Exceptions thrown by
 * tasks go to RxJavaPlugins.onError.
 */
package o;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerTaskScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    HandlerTaskScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // Lets an installed RxJavaPlugins schedule hook wrap or replace the task before it is
        // posted.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }

        // The delay is converted to whole milliseconds, so finer units are truncated; for example,
        // 1500 microseconds becomes 1 ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Disposing the returned handle removes only this message, and only if it has not run yet.
        return scheduled;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new DelayedWorker(handler, async);
    }

    static final class DelayedWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        /**
         * Volatile so that a dispose on one thread is seen by schedule on another.
         */
        private volatile boolean disposed;

        DelayedWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker takes no new work and returns a handle that is already disposed.
            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before the removal, so a schedule call racing this one either sees
            // the flag early or removes its own message in its re-check.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Catching here keeps a task's exception from propagating out of the Handler's
                // message dispatch.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            // removeCallbacks drops the message only while it is still queued; a task that is
            // already running is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
