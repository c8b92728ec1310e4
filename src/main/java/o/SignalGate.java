package o;

/**
 * A thread-safe gate: it's initially closed; signaling opens it, and it stays open until the signal is consumed.
 */
public class SignalGate {

    /**
     * Guarded by this object's monitor; every read and write below holds it.
     */
    private boolean signaled;

    public SignalGate() {
        this((byte) 0);
    }

    /**
     * The byte is ignored; both constructors leave the gate closed.
     */
    public SignalGate(byte unused) {
    }

    /**
     * Signal the gate, releasing currently blocked threads, and preventing future blocking ones.
     *
     * @return true if it wasn't already signaled before.
     */
    public boolean signal() {
        synchronized (this) {
            if (!signaled) {
                // Opens the gate.
                signaled = true;
                // Unblock current waiters, if any.
                notifyAll();
                return true;
            }
        }
        return false;
    }

    /**
     * Consume the gate signal; resetting it to a closed state.
     *
     * @return True if it was already signaled, false otherwise.
     */
    public boolean consume() {
        synchronized (this) {
            // Read and reset happen under one lock, so only one consume call sees true per signal.
            boolean s = signaled;
            signaled = false;
            return s;
        }
    }

    /**
     * Causes the current thread to wait until the gate is signalled, unless the thread is interrupted.
     *
     * @throws InterruptedException if the thread is interrupted while waiting.
     */
    public void await() throws InterruptedException {
        synchronized (this) {
            // The loop re-checks after each wakeup, covering spurious wakeups and a consume that
            // closes the gate again before this thread runs.
            while (!signaled) {
                wait();
            }
        }
    }

    /**
     * Causes the current thread to wait until the gate is signalled. If the thread is interrupted,
     * it will re-set its interrupt status before returning.
     */
    public void awaitUninterruptibly() {
        boolean interrupted = false;
        synchronized (this) {
            while (!signaled) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Tells if this gate was already signalled.
     *
     * @return true if it was signalled; false otherwise.
     */
    public boolean isSignaled() {
        synchronized (this) {
            return signaled;
        }
    }
}
