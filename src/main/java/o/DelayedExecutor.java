/*
 * Contract for scheduling a runnable after an int delay, returning a cancel handle, plus flush.
 */
package o;

public interface DelayedExecutor {
    Cancelable schedule(Runnable runnable, int delay);
    void flush();
}
