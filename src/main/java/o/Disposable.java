/*
 * Contract for releasing something and asking whether it was released.
 */
package o;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
