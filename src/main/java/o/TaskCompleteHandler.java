/*
 * Completion listener that, on every completion of its task, passes the stored
 * TaskCompletionSource to the MessageProcessor without reading the task's result or failure.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompleteHandler implements OnCompleteListener {
    public final MessageProcessor processor;
    public final TaskCompletionSource taskSource;

    public TaskCompleteHandler(MessageProcessor processor, TaskCompletionSource taskCompletionSource) {
        this.processor = processor;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        this.processor.process(this.taskSource);
    }
}
