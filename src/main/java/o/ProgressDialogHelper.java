/*
 * Wraps an Android ProgressDialog that shows a fixed string-resource message; with a null context
 * no dialog is built and the field stays null.
 */
package o;

import android.app.ProgressDialog;
import android.content.Context;

@Deprecated
public class ProgressDialogHelper
{
    ProgressDialog progressDialog;
    
    public ProgressDialogHelper(final Context context) {
        if (context != null) {
            (this.progressDialog = new ProgressDialog(context)).setMessage((CharSequence)context.getString(R.string.dpay_network_call));
        }
    }
    
    public void dismiss() {
        // Any exception from the check or from the dismissal is dropped without logging, whereas
        // show prints its stack trace.
        try {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
        catch (Exception ex) {}
    }
    
    public void setCancelable(final boolean cancelable) {
        final ProgressDialog progressDialog = this.progressDialog;
        // The null check covers a helper built with a null context.
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
        }
    }
    
    public void show() {
        try {
            this.progressDialog.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
