package o;

/**
 * Owner of a ReleaseOnceCloseable: told once, at the first close.
 */
public interface CloseableOwner {
    void release(ReleaseOnceCloseable closeable);
}
