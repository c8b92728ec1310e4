/*
 * Unregisters a global layout listener, or removes a root view from a ViewManager while ignoring
 * null arguments and any exception the removal throws.
 */
package o;

import android.view.View;
import android.view.ViewManager;
import android.view.ViewTreeObserver;

public class ViewRemover {
    public static void removeGlobalListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    public static void removeViewSafely(ViewManager viewManager, View rootView) {
        if (viewManager == null || rootView == null) {
            return;
        }

        try {
            viewManager.removeView(rootView);
        } catch (Exception exception) {
        }
    }
}
