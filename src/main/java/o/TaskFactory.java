package o;

import com.google.android.gms.tasks.Task;

/**
 * Written for o/TaskContinuation, whose then(...) asks this factory for the
 * next task from the enabled flag and options it captured.
 */
public interface TaskFactory {
    Task createTask(boolean enabled, TaskOptions options);
}
