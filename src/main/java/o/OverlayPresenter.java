package o;

import android.app.Activity;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

/**
 * Shows a count badge on the anchor view for one step and forwards its events to the listener.
 */
public class OverlayPresenter implements MessageContract.MessageView {
    public Step overlay;

    public MessageContract.MessageEventListener eventListener;

    public Activity activity;

    public View anchorView;

    public CountBadge dialog;

    public boolean shown = false;

    public OverlayPresenter(Activity activity, View anchorView, Step overlay, MessageContract.MessageEventListener eventListener) {
        this.activity = activity;
        this.overlay = overlay;
        this.eventListener = eventListener;
        this.anchorView = anchorView;
    }

    private void attachDialog() {
        BadgeAttachment.attach(dialog, anchorView);
    }

    private void detachDialog() {
        BadgeAttachment.detach(dialog, anchorView);
    }

    @Override
    public void hide() {
        // Without an anchor there is nothing to post to, so the call does nothing and shown keeps
        // its value.
        if (anchorView == null) {
            return;
        }

        try {
            anchorView.post(this::attachDialog);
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

        // A new badge is built on every show; the previous one is not reused.
        dialog = CountBadge.create(new ContextThemeWrapper(activity, R.Styles.plotline_modal));
        dialog.setGravity(Gravity.TOP | Gravity.END);
        // Offsets are in dp and converted to pixels. A null offset throws NullPointerException
        // here.
        dialog.setHorizontalOffset((int) Dimensions.toPixels(overlay.style.horizontalOffset.intValue()));
        dialog.setBadgeOffsets((int) Dimensions.toPixels(overlay.style.verticalOffset.intValue()));

        if (StringUtil.isNotEmpty(overlay.style.appearance.backgroundColor)) {
            dialog.setBackgroundColor(Color.parseColor(overlay.style.appearance.backgroundColor));
        }

        // An empty maxNumber keeps the badge default; any other value must parse as an integer or
        // valueOf throws NumberFormatException.
        if (!overlay.style.maxNumber.equals("")) {
            Integer maxValue = Integer.valueOf(overlay.style.maxNumber);
            if (maxValue != null) {
                dialog.setMaxNumber(maxValue);
            }
        }

        if (StringUtil.isNotEmpty(overlay.style.appearance.textColor)) {
            dialog.setTextColor(Color.parseColor(overlay.style.appearance.textColor));
        }

        // With trigger type 0 the event is reported as soon as the badge is shown.
        if (overlay.triggerType == 0) {
            onEvent(overlay.stepId, null, null, null, null, false, false);
        }

        try {
            // The badge change is posted to the anchor's queue, but shown is set before that work
            // has run.
            anchorView.post(this::detachDialog);
            shown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void onEvent(String name, String flowId, String clientPageId, String clientFragmentId, String filter, boolean invalidate, boolean ignorePassiveMargins) {
        // A null listener drops the event without notice.
        if (eventListener != null) {
            eventListener.onEvent(name, flowId, clientPageId, clientFragmentId, filter, invalidate, ignorePassiveMargins);
        }
    }
}
