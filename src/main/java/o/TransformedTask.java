package o;

/**
 * Wraps a runnable together with the submission time and scheduler context that ScheduledTask
 * keeps.
 */
public final class TransformedTask extends ScheduledTask {
    public final Runnable runnable;

    public TransformedTask(Runnable runnable, long submittedAt, SchedulerContext schedulerContext) {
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
        StringBuilder sb = new StringBuilder();
        sb.append("Task[");
        sb.append(DebugStrings.classSimpleName(this.runnable));
        sb.append('@');
        sb.append(DebugStrings.hexAddress(this.runnable));
        sb.append(", ");
        sb.append(this.submittedAt);
        sb.append(", ");
        sb.append(this.schedulerContext);
        sb.append(']');
        return sb.toString();
    }
}
