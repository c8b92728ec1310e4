package so.plotline.insights.FlowViews.CoachmarkViews;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import o.TooltipBuilder;

/**
 * Stand-in for the Plotline SDK's coachmark overlay (the SDK's core is not in the tree and not
 * served): a dimmed full-window layer holding the tooltip's view below (or above) its target. A tap
 * on the layer dismisses it; the adapter hears when it shows and when it is dismissed.
 */
public class CoachmarkOverlay extends FrameLayout {
    public static class Adapter {
        public void onDismiss(CoachmarkOverlay overlay) {
        }

        public void onShow(CoachmarkOverlay overlay) {
        }
    }

    public final ViewGroup root;
    public final ViewGroup container;
    public final TooltipBuilder tooltip;
    public final Adapter adapter;

    public CoachmarkOverlay(Activity activity, ViewGroup root, ViewGroup container, TooltipBuilder tooltip, Adapter adapter) {
        super(activity);
        this.root = root;
        this.container = container;
        this.tooltip = tooltip;
        this.adapter = adapter;
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        if (tooltip.content != null) {
            addView(tooltip.content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            tooltip.content.setY(tooltip.target.bottom);
        }
        setOnClickListener(v -> dismiss(true));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) adapter.onShow(this);
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    /** Removes the layer; with notify, the adapter is told. */
    public void dismiss(boolean notify) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (notify && adapter != null) adapter.onDismiss(this);
        }
    }
}
