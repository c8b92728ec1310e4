/*
 * A disposable child-to-parent link that reports a cancellation cause and exposes the parent Job.
 */
package app;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ChildTaskHandle extends DisposableHandle {
    boolean notifyCancelled(Throwable th);

    Job getParent();
}
