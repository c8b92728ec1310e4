/*
 * Runs on the main looper. It shows the manager's current view, reports the flow id through
 * onCallback, and then completes the request.
 */
package o;

public class ShowMessageRunnable implements Runnable {
    public final MessageShowerImpl outer;
    public final ShowRequest request;

    public ShowMessageRunnable(MessageShowerImpl outer, ShowRequest request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public void run() {
        // catch if message didnt go through
        try {
            MessageManager.getInstance().messageView.show();
            if (outer.callbacks != null) {
                outer.callbacks.onCallback(outer.message.flowId);
            }
            request.complete();
        } catch (Exception e) {
            // On failure it releases the busy flag and clears the view, so a later auto-dismiss
            // timer finds no view and does nothing.
            e.printStackTrace();
            SdkConfig.getInstance().setBusy(false);

            MessageManager.getInstance().messageView = null;
        }
    }
}
