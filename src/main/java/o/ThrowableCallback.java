/*
 * Single-method callback interface that passes a Throwable to its implementer.
 */
package o;

public interface ThrowableCallback {
    void onError(Throwable error);
}
