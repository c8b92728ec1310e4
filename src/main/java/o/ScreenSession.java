package o;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The screen Plotline works on: the activity ActivityTracker attached last, and the session handler
 * open on that screen, which a pause or a back press finishes. The tree holds no class that opens
 * such a handler, so it stays null unless the core sets one.
 */
public final class ScreenSession {
    private static final ScreenSession INSTANCE = new ScreenSession();

    /** An open session on the current screen. */
    public interface Handler {
        boolean isActive();

        void finish(Context context, Object a, Object b, Object c, Object d, boolean byUser, boolean completed);
    }

    public Handler handler;
    private WeakReference<Activity> screen = new WeakReference<>(null);

    public static ScreenSession getInstance() {
        return INSTANCE;
    }

    public static void attach(Activity activity) {
        INSTANCE.screen = new WeakReference<>(activity);
    }

    /** The attached screen, else the app's context the SDK was started with. */
    public static Context getContext() {
        Activity activity = INSTANCE.screen.get();
        return activity != null ? activity : SdkConfig.getInstance().getContext();
    }
}
