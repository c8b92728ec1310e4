/*
 * Runnable-like callback that, unlike Runnable, may throw checked exceptions.
 */
package o;

public interface ThrowingRunnable {
    void run() throws Exception;
}
