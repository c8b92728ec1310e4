/*
 * Wraps a coachmark overlay as a MessageView. show adds the overlay to the decor view with
 * full-size params, hide dismisses it, and events go to the MessageLoadCallback's listener.
 */
package o;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkOverlay;

public class TooltipMessageView implements MessageManager.MessageView {
    public final MessageLoadCallback outer;
    public final ViewGroup container;
    public final CoachmarkOverlay overlay;
    public final ViewGroup.LayoutParams params;

    public TooltipMessageView(MessageLoadCallback outer, ViewGroup container, CoachmarkOverlay overlay, ViewGroup.LayoutParams params) {
        this.outer = outer;
        this.container = container;
        this.overlay = overlay;
        this.params = params;
    }

    @Override
    public void hide() {
        overlay.dismiss(true);
    }

    @Override
    public void show() {
        container.addView(overlay, params);
    }

    @Override
    public boolean isShowing() {
        // A null overlay counts as not showing.
        if (overlay == null) return false;
        return overlay.isShowing();
    }

    @Override
    public void dispatchEvent(@Nullable String messageId, @Nullable String action, @Nullable String platform, @Nullable String value, @Nullable String data, boolean callbackAndEnd, boolean dismiss) {
        // The listener is read from the callback on each call, and an event is dropped when that
        // listener is null.
        MessageManager.MessageEventListener listener = outer.eventListener;
        if (listener != null) {
            listener.onMessageEvent(messageId, action, platform, value, data, callbackAndEnd, dismiss);
        }
    }
}
