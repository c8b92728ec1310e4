/*
 * Declares what a screen launcher offers an activity: finding a view by two strings, opening
 * screens with callbacks, and restoring from a list of FlowState entries.
 */
package o;

import android.app.Activity;
import android.view.View;

import java.util.List;

public interface FragmentLauncher {
    View findView(final Activity activity, final String s, final String s2);

    void openScreen(final Activity activity, final ElementsCallback callback);

    void openScreen(final Activity activity, final String s, final String s2, final ViewCreatedListener callback);

    void restore(final Activity activity, final List<FlowState> list, final FilterCallback callback);
}
