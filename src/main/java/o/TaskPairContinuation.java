/*
 * A continuation that ignores the task it is chained to. It asks the TaskPairCombiner to combine
 * the two tasks captured at construction and returns that result.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskPairContinuation implements Continuation {
    public final TaskPairCombiner helper;
    public final Task firstTask;
    public final Task secondTask;

    public TaskPairContinuation(TaskPairCombiner helper, Task firstTask, Task secondTask) {
        this.helper = helper;
        this.firstTask = firstTask;
        this.secondTask = secondTask;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Whatever combine throws propagates, so the continuation's resulting Task fails with it.
        return helper.combine(firstTask, secondTask);
    }
}
