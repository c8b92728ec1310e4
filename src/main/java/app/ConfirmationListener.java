/*
 * Callback that receives a confirmed flag and a result string.
 */
package app;

public interface ConfirmationListener {
    void onComplete(boolean confirmed, String result);
}
