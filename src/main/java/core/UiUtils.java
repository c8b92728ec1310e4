package core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.dream11.model.FlowState;
import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.util.Map;

/** Small screen helpers. */
public final class UiUtils {
    /** The site the help pages live on. */
    public static String webBaseUrl = "http://127.0.0.1/";

    private UiUtils() {
    }

    public static void showSnackBar(Activity activity, View view, String text, String actionText, boolean shouldHandleClick) {
        View target = view != null ? view : activity.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(target, text, Snackbar.LENGTH_LONG);
        if (actionText != null) {
            snackbar.setAction(actionText, shouldHandleClick ? v -> snackbar.dismiss() : null);
        }
        snackbar.show();
    }

    /** Opens path on the app's website in the browser. */
    public static void openWebView(Activity activity, String title, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webBaseUrl + path));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public static void copyExtras(Map<String, Serializable> extras, Intent intent) {
        if (extras != null) {
            for (Map.Entry<String, Serializable> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** Shows an overlay flow state the screen didn't handle: opened as its own screen. */
    public static void showOverlay(Activity activity, FlowState flowState) {
        Intent intent = new Intent(activity, flowState.getFlowState().getParentActivity());
        copyExtras(flowState.getExtras(), intent);
        intent.putExtra("Flow_State", flowState);
        activity.startActivity(intent);
    }
}
