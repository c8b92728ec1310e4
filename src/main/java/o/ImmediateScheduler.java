/*
 * RxJava scheduler that runs work on the calling thread. Direct scheduling runs the task at once,
 * sleeping the caller first when a delay is given. Workers queue tasks by due time and sequence
 * number. Whichever call finds a worker idle drains its queue on its own thread. Calls made during
 * that drain, including calls from running tasks, only enqueue and return a disposable that
 * cancels their task.
 */
package o;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImmediateScheduler extends Scheduler {
    private static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    public static ImmediateScheduler instance() {
        return INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TimedQueueWorker();
    }

    ImmediateScheduler() {
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // onSchedule lets a plugin hook wrap the task; the task has finished by the time this
        // returns, so there is nothing left to dispose.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long j, TimeUnit timeUnit) {
        try {
            // The caller blocks for the whole delay; if interrupted, the task is skipped, the
            // interrupt flag is restored and the exception goes to the global error handler.
            timeUnit.sleep(j);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    static final class DelayedRunnable implements Runnable {
        private final Runnable task;
        private final TimedQueueWorker worker;
        private final long execTime;

        DelayedRunnable(Runnable runnable, TimedQueueWorker timedQueueWorker, long j) {
            this.task = runnable;
            this.worker = timedQueueWorker;
            this.execTime = j;
        }

        @Override
        public void run() {
            // Runs on the draining thread, so its sleep also holds back every task behind it:
            // scheduled at 1000 ms with a 50 ms delay, execTime is 1050, and a drain reaching it
            // at 1020 sleeps 30 ms.
            if (!this.worker.disposed) {
                long now = this.worker.now(TimeUnit.MILLISECONDS);
                long j = this.execTime;
                if (j > now) {
                    try {
                        Thread.sleep(j - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                if (!this.worker.disposed) {
                    this.task.run();
                }
            }
        }
    }

    static final class TimedQueueWorker extends Scheduler.Worker {
        volatile boolean disposed;
        final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue<>();
        /**
         * Counts enqueues the drainer has not yet accounted for; zero means no drain is running.
         */
        private final AtomicInteger wip = new AtomicInteger();
        /**
         * Sequence numbers keep tasks with the same due time in submission order.
         */
        final AtomicInteger counter = new AtomicInteger();

        @Override
        public Disposable schedule(Runnable runnable) {
            return enqueue(runnable, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
            long execTime = now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(j);
            return enqueue(new DelayedRunnable(runnable, this, execTime), execTime);
        }

        Disposable enqueue(Runnable runnable, long j) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedTask timedTask = new TimedTask(runnable, j, this.counter.incrementAndGet());
            this.queue.add(timedTask);
            // A nonzero previous value means a drain is already running, possibly on this thread,
            // so the task just waits for it.
            if (this.wip.getAndIncrement() != 0) {
                return Disposable.fromRunnable(new WorkerTask(timedTask));
            }
            // The first caller drains the queue on its own thread until it is empty or disposed.
            int i = 1;
            while (!this.disposed) {
                TimedTask poll = this.queue.poll();
                if (poll == null) {
                    // Subtracts the enqueues seen so far, and draining continues while others have
                    // arrived: with i = 1 and two enqueues during a task, wip goes from 3 to 2 and
                    // i becomes 2, and the next empty poll brings it to 0.
                    i = this.wip.addAndGet(-i);
                    if (i == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!poll.cancelled) {
                    poll.action.run();
                }
            }
            // Disposal ends the drain and drops all pending tasks.
            this.queue.clear();
            return EmptyDisposable.INSTANCE;
        }

        @Override
        public void dispose() {
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        final class WorkerTask implements Runnable {
            final TimedTask task;

            WorkerTask(TimedTask timedTask) {
                this.task = timedTask;
            }

            @Override
            public void run() {
                // The flag covers a task already taken from the queue but not yet checked by the
                // drainer.
                this.task.cancelled = true;
                TimedQueueWorker.this.queue.remove(this.task);
            }
        }
    }

    static final class TimedTask implements Comparable {
        volatile boolean cancelled;
        final Runnable action;
        final int count;
        final long execTime;

        @Override
        public int compareTo(Object obj) {
            return compareTasks((TimedTask) obj);
        }

        TimedTask(Runnable runnable, Long l, int i) {
            this.action = runnable;
            this.execTime = l.longValue();
            this.count = i;
        }

        public int compareTasks(TimedTask timedTask) {
            // The earlier due time goes first, and a tie falls to the lower sequence number: two
            // tasks due at 1000 with counts 3 and 5 run 3 then 5.
            int compare = Long.compare(this.execTime, timedTask.execTime);
            return compare == 0 ? Integer.compare(this.count, timedTask.count) : compare;
        }
    }
}
