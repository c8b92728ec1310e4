package o;

import android.app.Dialog;
import android.content.Context;

/** The app's plain dialog base (ConfirmDialog, InfoDialog): a dialog in the theme it is given. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
