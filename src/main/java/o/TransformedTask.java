/*
 * Coroutine scheduler task wrapping a Runnable with its submission time and context flag. run
 * calls the runnable directly and rethrows any Throwable unchanged.
 */
package o;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;

public final class TransformedTask extends Task {
    public final Runnable runnable;

    public TransformedTask(Runnable runnable, long submittedAt, boolean schedulerContext) {
        super(submittedAt, schedulerContext);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        // Builds Task[Name@hex, time, context] from the runnable's simple class name and hex
        // identity, then the inherited submission time and task context.
        StringBuilder sb = new StringBuilder();
        sb.append("Task[");
        sb.append(DebugStringsKt.getClassSimpleName(this.runnable));
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(this.runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.taskContext);
        sb.append(']');
        return sb.toString();
    }
}
