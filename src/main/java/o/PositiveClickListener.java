package o;

import android.content.DialogInterface;

import com.alralin.webview.BaseWebViewActivity;

/** The cancel dialog's Yes button: cancels the transaction. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    private final BaseWebViewActivity activity;

    public PositiveClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseWebViewActivity.onPositiveClick(activity, dialog);
    }
}
