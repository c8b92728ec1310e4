/*
 * A Play services success continuation: when the previous task succeeds, it ignores that result
 * and starts a new task from the factory, using the flag and options fixed at construction.
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements SuccessContinuation {
    public final TaskFactory factory;
    public final boolean enabled;
    public final TaskOptions options;

  public TaskContinuation(TaskFactory factory, boolean enabled, TaskOptions options) {
    this.factory = factory;
    this.enabled = enabled;
    this.options = options;
  }

  @Override
  public final Task then(Object obj) throws Exception {
    return factory.createTask(enabled, options);
  }
}
