package app;

public final class ChildTaskHandleNode extends CancellingTaskNode implements ChildTaskHandle {
    public final ChildTask delegate;

    public ChildTaskHandleNode(ChildTask child) {
        this.delegate = child;
    }

    @Override
    public Task getParent() {
        return (Task) getOwner();
    }

    @Override
    public void handle(Throwable th) {
        // Passes the owner's cancellation on to the child; the owner must be a ParentTask or the
        // cast fails.
        this.delegate.onParentCancelled((ParentTask) getOwner());
    }

    @Override
    public boolean notifyCancelled(Throwable th) {
        // A child's failure goes up to the owner, and the owner's answer is returned unchanged.
        return getOwner().onChildCancelled(th);
    }

    @Override
    public Object invoke(Object obj) {
        handle((Throwable) obj);
        return NoResult.INSTANCE;
    }
}
