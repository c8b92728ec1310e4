package o;

/**
 * Global static state. Nothing here ties counter to LOCK, so each caller decides which accesses
 * hold the lock.
 */
public class SharedState {
    public static int counter = 0;
    public static final Object LOCK = new Object();
}
