package app;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Written for its caller app/ExecutorWorker (a copy of RxJava 2's NewThreadWorker,
 * whose InstantPeriodicTask is package-private): a periodic task with no delay between runs. Each
 * run submits the task to the executor again; disposing cancels the first and the pending run.
 */
final class ImmediatePeriodicTask implements Callable<Void>, Disposable {
    private static final FutureTask<Void> CANCELLED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    private final Runnable task;
    private final ExecutorService executor;
    private final AtomicReference<Future<?>> first = new AtomicReference<>();
    private final AtomicReference<Future<?>> rest = new AtomicReference<>();
    private volatile Thread runner;

    ImmediatePeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Void call() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            setFuture(this.rest, this.executor.submit(this));
            this.runner = null;
        } catch (Throwable ex) {
            this.runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    void setFirstFuture(Future<?> future) {
        setFuture(this.first, future);
    }

    // A future set after dispose is cancelled at once; the running thread does not interrupt itself.
    private void setFuture(AtomicReference<Future<?>> slot, Future<?> future) {
        while (true) {
            Future<?> current = slot.get();
            if (current == CANCELLED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
            if (slot.compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        cancel(this.first);
        cancel(this.rest);
    }

    private void cancel(AtomicReference<Future<?>> slot) {
        Future<?> current = slot.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        return this.first.get() == CANCELLED;
    }
}
