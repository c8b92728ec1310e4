/*
 * Job node linking a child job to the job it is installed on. Once that job starts cancelling,
 * invoke hands it to the child's parentCancelled, and childCancelled forwards a child's failure
 * back to it.
 */
package app;

import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.ParentJob;

public final class ChildTaskHandleNode extends JobNode implements ChildHandle {
    public final ChildJob delegate;

    public ChildTaskHandleNode(ChildJob child) {
        this.delegate = child;
    }

    @Override
    public Job getParent() {
        return (Job) getJob();
    }

    // The node runs when its owner starts cancelling (the old JobCancellingNode base said so by its type).
    @Override
    public boolean getOnCancelling() {
        return true;
    }

    @Override
    public void invoke(Throwable th) {
        this.delegate.parentCancelled((ParentJob) getJob());
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    /**
     * Untyped bridge for the function interface: casts the argument to Throwable, runs the typed
     * invoke and returns Unit.
     */
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
