/*
 * Forwards the coachmark overlay's show and dismiss events to the message listener held by the
 * owning MessageLoadCallback.
 */
package o;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkOverlay;

public class OverlayListenerAdapter extends CoachmarkOverlay.Adapter {
    public final MessageLoadCallback outer;

    public OverlayListenerAdapter(MessageLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss(CoachmarkOverlay overlay) {
        super.onDismiss(overlay);
        if (outer.eventListener != null) {
            // A dismissal without an action makes the listener resolve the root fallback action
            // and hide the request when autoHide is set. The view itself is not hidden here,
            // because end is false.
            outer.eventListener.onMessageEvent(outer.message.flowId, null, null, null, null, false, true);
        }
    }

    @Override
    public void onShow(CoachmarkOverlay overlay) {
        super.onShow(overlay);
        // Sends a shown event, neither an end nor a dismissal, as the badge does when shown.
        if (outer.eventListener != null) {
            outer.eventListener.onMessageEvent(outer.message.flowId, null, null, null, null, false, false);
        }
    }
}
