/*
 * Runnable base whose run calls the subclass's execute and sends any Exception it throws into an
 * optional TaskCompletionSource, failing that source's Task.
 */
package common;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable
{
    private final TaskCompletionSource taskCompletionSource;
    
    public final void setException(final Exception e) {
        // With the package-private constructor the source is null, so exceptions are swallowed
        // silently.
        if (this.taskCompletionSource != null) {
            // trySetException returns false instead of throwing when the task has already
            // completed.
            this.taskCompletionSource.trySetException(e);
        }
    }
    
    @Override
    public final void run() {
        try {
            execute();
        }
        catch (Exception exception) {
            setException(exception);
        }
    }
    
    TaskRunnable() {
        taskCompletionSource = null;
    }
    
    public TaskRunnable(final TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
    
    protected abstract void execute();
    
    final TaskCompletionSource getTaskCompletionSource() {
        return this.taskCompletionSource;
    }
}
