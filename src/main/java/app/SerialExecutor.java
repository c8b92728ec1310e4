/*
 * Each task is wrapped so that, when it returns or throws, it hands the next queued task to the
 * wrapped executor. active is the wrapper most recently handed over, and null means the chain is
 * idle. Both methods synchronize on this, so the queue and active change together.
 */
package app;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 */
public class SerialExecutor implements Executor {

    private final Executor executor;

    private Runnable active;

    private final ArrayDeque<Runnable> tasks;

    public SerialExecutor(Executor executor) {
        super();
        tasks = new ArrayDeque<>();
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(new Runnable() {

            @Override
            public void run() {
                try {
                    task.run();
                }
                finally {
                    // The finally keeps the chain moving even if the task throws; without it the
                    // tasks still queued would never run.
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // Starts the chain only when it is idle. Otherwise the finally of the running wrapper
        // picks up the new task later.
        if (active == null) {
            scheduleNext();
        }
    }

    synchronized void scheduleNext() {
        Runnable active = tasks.poll();
        this.active = active;
        if (active != null) {
            executor.execute(active);
        }
    }
}
