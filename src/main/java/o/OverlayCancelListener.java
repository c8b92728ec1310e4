/*
 * Reacts to the cancel of an overlay dialog by asking OverlayDialog to report the dismissal
 * through that dialog's event listener.
 */
package o;

import android.content.DialogInterface;

public final class OverlayCancelListener implements DialogInterface.OnCancelListener {
    public final OverlayDialog dialog;

    public OverlayCancelListener(OverlayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        OverlayDialog.dismissEvent(this.dialog);
    }
}
