package o;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.ViewUtils;

import so.plotline.insights.FlowViews.TooltipViews.SpotlightView;

/**
 * An in-place message (tooltip, banner, spotlight) laid over the window: the step's view placed
 * below its target (above it when there is no room below); a spotlight also dims the screen
 * around the target. Tapping outside the step dismisses it.
 */
public class MessageAnimation implements MessageManager.MessageView {
    public final Activity activity;
    public final FlowContext message;
    public final FlowEvents.MessageEventListener listener;
    public final FrameLayout overlay;

    MessageAnimation(Activity activity, FlowContext message, RectF anchor, RectF highlight, FlowEvents.MessageEventListener listener) {
        this.activity = activity;
        this.message = message;
        this.listener = listener;
        overlay = new FrameLayout(activity);
        if ("SPOTLIGHT".equals(message.displayType)) {
            overlay.addView(new SpotlightView(activity, highlight, 2, ViewUtils.dpToPx(4), Color.argb(160, 0, 0, 0), ViewUtils.dpToPx(8)),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View step = ViewBuilder.createView(activity, message, listener);
        if (step != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            overlay.addView(step, lp);
            step.post(() -> step.setY(anchor.bottom + step.getHeight() <= ViewUtils.getContentHeight(activity) ? anchor.bottom : anchor.top - step.getHeight()));
        }
        overlay.setOnClickListener(v -> dispatchEvent(message.flowId, null, null, null, null, false, true));
    }

    @Override
    public void hide() {
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    @Override
    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    @Override
    public void dispatchEvent(String messageId, String action, String platform, String value, String data, boolean callbackAndEnd, boolean dismiss) {
        ViewBuilder.sendEvent(listener, messageId, action, platform, value, data, callbackAndEnd, dismiss);
    }

    public static class Builder {
        private final Activity activity;
        private FlowContext message;
        private RectF anchor = new RectF();
        private RectF highlight = new RectF();
        private FlowEvents.MessageEventListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setConfig(FlowContext message) {
            this.message = message;
            return this;
        }

        public Builder setAnchor(RectF anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setHighlight(RectF highlight) {
            this.highlight = highlight;
            return this;
        }

        public Builder setListener(FlowEvents.MessageEventListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageAnimation build() {
            return new MessageAnimation(activity, message, anchor, highlight, listener);
        }
    }
}
