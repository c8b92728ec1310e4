package o;

import android.app.Activity;

/** Hands a message's show step to the activity's main thread (views are built and shown there). */
public final class MessageDispatcher {
    private MessageDispatcher() {}

    public static void dispatch(Activity activity, FlowContext message, Runnable show) {
        activity.runOnUiThread(show);
    }
}
