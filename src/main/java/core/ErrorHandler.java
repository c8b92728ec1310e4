package core;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;

/**
 * The bottom sheets' error display: as the app's error snackbar (o.ErrorHandler) on the sheet's root
 * view, or as a toast.
 */
public final class ErrorHandler {
    private static final ErrorHandler instance = new ErrorHandler();

    private ErrorHandler() {
    }

    public static ErrorHandler getInstance() {
        return instance;
    }

    /** As a snackbar on rootView when showAsSnackBar, else as a toast over the current screen. */
    public void show(View rootView, ErrorModel errorModel, boolean showAsSnackBar) {
        if (showAsSnackBar) {
            o.ErrorHandler.getInstance().showError(rootView, errorModel);
            return;
        }
        String title = errorModel.getError().getMsgTitle();
        String text = errorModel.getError().getMsgText();
        String message = TextUtils.isEmpty(title) ? text : title + "\n" + text;
        Toast.makeText(DreamApplication.getCurrentContext(), message, Toast.LENGTH_LONG).show();
    }
}
