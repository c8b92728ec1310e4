package o;

import android.content.DialogInterface;

import com.alralin.webview.BaseWebViewActivity;

/** The cancel dialog's No button: keeps the screen. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    private final BaseWebViewActivity activity;

    public NegativeClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseWebViewActivity.onNegativeClick(activity, dialog);
    }
}
