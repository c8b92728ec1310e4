/*
 * Callback for three outcomes: a warning text, a success text or an error response.
 */
package o;

public interface CascadingMenuPopup {
    void showWarningMessage(String message);
    void onSuccess(String message);
    void onError(ErrorFeatureResponse message);
}
