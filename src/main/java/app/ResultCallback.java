/*
 * Single-method callback that receives an AsyncResult of any result type.
 */
package app;

public interface ResultCallback {
    void onResult(AsyncResult<?> result);
}
