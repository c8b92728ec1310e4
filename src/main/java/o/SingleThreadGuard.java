package o;

public class SingleThreadGuard {
    private Thread ownerThread = null;

    /**
     * Asserts that this method is always called from the same thread. The first calling thread is
     * recorded by the guard and subsequent calls to this method must be called from that
     * thread.
     */
    public void assertSingleThread() {
        Thread currentThread = Thread.currentThread();
        if (ownerThread == null) {
            // The first caller becomes owner for the guard's lifetime; ownerThread is never reset.
            ownerThread = currentThread;
        }

        // The argument is false whenever the caller is not the recorded owner thread.
        com.google.common.base.Preconditions.checkState(ownerThread == currentThread);
    }
}
