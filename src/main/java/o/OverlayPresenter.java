/*
 * Shows a flow overlay as a Material badge pinned to the top-end corner of an anchor view. show
 * builds a fresh badge from the overlay's offsets, colors and maximum character count, then queues
 * its attachment on the anchor view; hide queues its detachment. Events go to the stored listener
 * through dispatchEvent, and the shown flag backs isShowing.
 */
package o;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import common.ViewUtils;

public class OverlayPresenter implements MessageManager.MessageView {
    public FlowContext overlay;

    public FlowEvents.MessageEventListener eventListener;

    public Activity activity;

    public View anchorView;

    /**
     * Replaced by a new badge on each show, so hide detaches only the most recent one.
     */
    public BadgeDrawable dialog;

    public boolean shown = false;

    public OverlayPresenter(Activity activity, View anchorView, FlowContext overlay, FlowEvents.MessageEventListener eventListener) {
        this.activity = activity;
        this.overlay = overlay;
        this.eventListener = eventListener;
        this.anchorView = anchorView;
    }

    private void attachDialog() {
        BadgeUtils.attachBadgeDrawable(dialog, anchorView);
    }

    private void detachDialog() {
        BadgeUtils.detachBadgeDrawable(dialog, anchorView);
    }

    @Override
    public void hide() {
        if (anchorView == null) {
            return;
        }

        try {
            // The detach runs later on the anchor view's message queue, while shown becomes false
            // at once.
            anchorView.post(this::detachDialog);
            shown = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        if (anchorView == null) {
            return;
        }

        dialog = BadgeDrawable.create(new ContextThemeWrapper(activity, ResourceIds.Styles.plotline_modal));
        dialog.setBadgeGravity(Gravity.TOP | Gravity.END);
        // Offsets are given in dp and converted to pixels before being applied.
        dialog.setHorizontalOffset((int) ViewUtils.dpToPx(overlay.root.offsetX.intValue()));
        dialog.setVerticalOffset((int) ViewUtils.dpToPx(overlay.root.offsetY.intValue()));

        if (!TextUtils.isEmpty(overlay.root.style.backgroundColor)) {
            dialog.setBackgroundColor(Color.parseColor(overlay.root.style.backgroundColor));
        }

        if (!overlay.maxNumber.equals("")) {
            // A non-numeric maxNumber makes Integer.valueOf throw, which leaves show before the
            // badge is attached.
            Integer maxValue = Integer.valueOf(overlay.maxNumber);
            if (maxValue != null) {
                dialog.setMaxCharacterCount(maxValue);
            }
        }

        if (!TextUtils.isEmpty(overlay.root.style.textColor)) {
            dialog.setBadgeTextColor(Color.parseColor(overlay.root.style.textColor));
        }

        // With trigger type 0 the event is reported as soon as the badge is shown.
        if (overlay.triggerType == 0) {
            dispatchEvent(overlay.flowId, null, null, null, null, false, false);
        }

        try {
            // Posting defers the attach until the anchor view's queue runs it, and shown is set to
            // true without waiting for that.
            anchorView.post(this::attachDialog);
            shown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    @Override
    public void dispatchEvent(String name, String flowId, String clientPageId, String clientFragmentId, String filter, boolean invalidate, boolean ignorePassiveMargins) {
        // Events are dropped when no listener is set.
        if (eventListener != null) {
            eventListener.onEvent(name, flowId, clientPageId, clientFragmentId, filter, invalidate, ignorePassiveMargins);
        }
    }
}
