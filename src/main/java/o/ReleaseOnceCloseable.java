/*
 * Closeable that hands itself to its owner's release once. The lock ensures that among repeated or
 * concurrent close calls only the first releases, and the owner reference is dropped afterwards.
 */
package o;

import java.io.Closeable;

public class ReleaseOnceCloseable implements Closeable {
    private CloseableOwner owner;
    private boolean closed = false;
    private Object lock = new Object();

    public ReleaseOnceCloseable(CloseableOwner owner) {
        this.owner = owner;
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            if (!this.closed) {
                this.closed = true;
                this.owner.release(this);
                this.owner = null;
            }
        }
    }
}
