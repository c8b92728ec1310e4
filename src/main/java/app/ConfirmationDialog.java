/*
 * Contract for a dialog shown with texts, style and listener, and dismissable.
 */
package app;

public interface ConfirmationDialog {
    void dismiss();

    void show(String title, String message, String positiveText, String negativeText, int style, ConfirmationListener listener);
}
