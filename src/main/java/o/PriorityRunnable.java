/*
 * Runnable that lowers the running thread's priority before calling the subclass's execute; the
 * thread keeps that priority afterwards.
 */
package o;

public abstract class PriorityRunnable implements Runnable {
    protected abstract void execute();

    @Override
    public final void run() {
        // Run at background thread priority.
        android.os.Process.setThreadPriority(10);
        execute();
    }
}
