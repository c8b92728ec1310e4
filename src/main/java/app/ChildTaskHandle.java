package app;

public interface ChildTaskHandle extends ReleasableHandle {
    /**
     * Reports a child's failure to the parent; the parent's answer is returned.
     */
    boolean notifyCancelled(Throwable th);

    Task getParent();
}
