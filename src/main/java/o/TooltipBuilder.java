package o;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * A coachmark's tooltip: the target's rectangle, its title and text, the arrow's offset from the
 * target's left edge, and the step's view built for the activity.
 */
public class TooltipBuilder {
    public final Rect target;
    public final String title;
    public final String text;
    public int arrowOffset;
    public FlowContext message;
    public Activity activity;
    public View content;

    private TooltipBuilder(Rect target, String title, String text) {
        this.target = target;
        this.title = title;
        this.text = text;
    }

    public static TooltipBuilder create(Rect target, String title, String text) {
        return new TooltipBuilder(target, title, text);
    }

    public TooltipBuilder setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
        return this;
    }

    public TooltipBuilder setMessage(FlowContext message, Activity activity) {
        this.message = message;
        this.activity = activity;
        return this;
    }

    /** Builds the step's view; its events go to the current message's listener through the overlay. */
    public TooltipBuilder build() {
        if (activity != null && message != null) {
            content = ViewBuilder.createView(activity, message, null);
        }
        return this;
    }
}
