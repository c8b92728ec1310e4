/*
 * Takes a built message view, records it as the manager's current view, shows it on the main
 * thread through ShowMessageRunnable, and schedules auto-dismissal when displayDuration is
 * positive.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class MessageShowerImpl implements MessageManager.MessageShower {
    public final MessageManager.MessageCallbacks callbacks;
    public final FlowContext message;

    public MessageShowerImpl(MessageManager.MessageCallbacks callbacks, FlowContext message) {
        this.callbacks = callbacks;
        this.message = message;
    }

    @Override
    public void show(final MessageManager.MessageView view, ShowRequest request) {
        // When there is no view or the SDK is blocked, the busy flag is released and nothing is
        // shown.
        if ((view == null) || SdkConfig.getInstance().isBlocked()) {
            // allow new views
            SdkConfig.getInstance().setBusy(false);
            return;
        }

        // Stored before posting, because ShowMessageRunnable reads the view from the manager
        // rather than from this call.
        MessageManager.getInstance().messageView = view;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ShowMessageRunnable(this, request));

        // After displayDuration, the timer dispatches an event with no action and with end and
        // dismiss both true. The listener then hides the view and applies the root fallback
        // action. The timer does nothing if the view has been cleared.
        if (message.displayDuration > 0) {
            MessageManager.getInstance().pendingTask = new DelayedRunnableTask(() -> {
                if (MessageManager.getInstance().messageView == null) return;
                MessageManager.getInstance().messageView.dispatchEvent(message.flowId, null, null, null, null, true, true);
            }, message.displayDuration);
            MessageManager.getInstance().pendingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
