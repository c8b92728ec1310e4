package core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.dream11.model.ErrorModel;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

/** Shows a failure to the user: a snackbar on the screen's root view, else a toast. */
public final class ErrorHandler {
    private static final ErrorHandler instance = new ErrorHandler();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ErrorHandler() {
    }

    public static ErrorHandler getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** The error a failure carries, or one with the failure's message. */
    public ErrorModel toErrorModel(Throwable error) {
        if (error instanceof ErrorModel) {
            return (ErrorModel) error;
        }
        if (error != null && error.getCause() instanceof ErrorModel) {
            return (ErrorModel) error.getCause();
        }
        return new ErrorModel("", "", error == null || error.getMessage() == null ? "" : error.getMessage());
    }

    public void showError(View rootView, ErrorModel errorModel) {
        showError(rootView, errorModel, false);
    }

    /** bombShell errors stay until dismissed. */
    public void showError(View rootView, ErrorModel errorModel, boolean bombShell) {
        String title = errorModel.getError().getMsgTitle();
        String text = errorModel.getError().getMsgText();
        String message = TextUtils.isEmpty(title) ? text : title + "\n" + text;
        if (rootView != null) {
            Snackbar.make(rootView, message, bombShell ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG).show();
        } else if (currentActivity.get() != null) {
            Toast.makeText(currentActivity.get(), message, Toast.LENGTH_LONG).show();
        }
    }

    /** As a snackbar on rootView when showAsSnackBar, else as a toast over the current activity. */
    public void show(View rootView, ErrorModel errorModel, boolean showAsSnackBar) {
        showError(showAsSnackBar ? rootView : null, errorModel);
    }

    public void showError(View rootView, common.ErrorInfo errorInfo) {
        showError(rootView, new ErrorModel("", errorInfo.getTitle(), errorInfo.getMessage()));
    }
}
