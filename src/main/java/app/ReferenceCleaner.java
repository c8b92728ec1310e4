/*
 * Holds a task, and when finalized while still holding it, reports that task's error to the task
 * class's unobserved-exception handler.
 */
package app;

import bolts.Task;
import bolts.UnobservedTaskException;

class ReferenceCleaner {
    private Task<?> reference;

    public ReferenceCleaner(Task<?> reference) {
        this.reference = reference;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            Task<?> task = this.reference;
            Task.UnobservedExceptionHandler ueh = Task.getUnobservedExceptionHandler();
            // Nothing is reported after clear() or when no handler is set, and super.finalize runs
            // in every case.
            if (task != null && ueh != null) {
                ueh.unobservedException(task, new UnobservedTaskException(task.getError()));
            }
        } finally {
            super.finalize();
        }
    }

    // Drops the task so that finalization no longer looks at it.
    public void clear() {
        reference = null;
    }
}
