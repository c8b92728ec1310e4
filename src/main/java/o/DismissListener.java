/*
 * Handles a dialog cancel by passing the PopupDialog it was built with to PopupDialog.cancelEvent.
 */
package o;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnCancelListener {
    public final PopupDialog transition;

    public DismissListener(PopupDialog transition) {
        this.transition = transition;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PopupDialog.cancelEvent(this.transition);
    }
}
