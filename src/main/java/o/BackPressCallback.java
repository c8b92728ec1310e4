/*
 * Dispatcher back-press callback that first finishes any active screen-session handler and then
 * lets the activity perform its normal back navigation.
 */
package o;

import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

public class BackPressCallback extends OnBackPressedCallback {
    public final FragmentActivity activity;

    public BackPressCallback(boolean enabled, FragmentActivity activity) {
        super(enabled);
        this.activity = activity;
    }

    private void resetEnabled() {
        try {
            setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleOnBackPressed() {
        if (ScreenSession.getInstance().handler != null && ScreenSession.getInstance().handler.isActive()) {
            ScreenSession.getInstance().handler
                    .finish(ScreenSession.getContext(),
                            null,
                            null, null,
                            null, true, false);
        }
        // in app back press
        setEnabled(false);
        // Disabled first so the dispatcher skips this callback and the activity's default handling
        // runs instead of re-entering here.
        activity.onBackPressed();

        // Re-enabled 200 ms later on the current thread's looper.
        new Handler().postDelayed(this::resetEnabled,200);
    }
}
