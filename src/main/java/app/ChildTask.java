package app;

public interface ChildTask extends Task {
    /**
     * Called by the handle node when the owning parent is cancelled.
     */
    void onParentCancelled(ParentTask parent);
}
