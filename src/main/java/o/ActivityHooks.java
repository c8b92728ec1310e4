package o;

import android.app.Activity;

/** What Plotline does each time ActivityTracker sees another screen come up. */
public final class ActivityHooks {
    private ActivityHooks() {}

    /**
     * A device paired through PlotlineActivity's link is a test device: from then on its screens
     * carry the floating button (MessageManager skips it on other devices).
     */
    public static void onActivityChanged() {
        if (internal.Session.getInstance().isTokenReceived()) {
            SdkConfig.getInstance().setRegistered(Boolean.TRUE);
        }
        Activity activity = SdkConfig.getInstance().getCurrentActivity();
        if (activity != null) {
            MessageManager.showFloatingButton(activity);
        }
    }
}
