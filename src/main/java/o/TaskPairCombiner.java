package o;

import com.google.android.gms.tasks.Task;

/**
 * Written for o/TaskContinuation.2 (built as o/TaskPairContinuation), whose
 * then(...) combines the two tasks it captured through this.
 */
public interface TaskPairCombiner {
    Object combine(Task firstTask, Task secondTask);
}
